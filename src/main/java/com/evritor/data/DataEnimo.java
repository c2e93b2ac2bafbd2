/*
 * Holds a fixed catalog of ObjPhoto entries grouped into seven public ObjBag constants, all built
 * once when the class is initialized. Four private factories each return a fresh list for one
 * group. The memeBag list is written inline instead. Each bag passes its list to the ObjBag
 * constructor together with a tab drawable, a key string, the launcher drawable twice and an int.
 * Two combined bags join the output of two factories in a fixed order. The static initializers run
 * top to bottom. They can call factories declared further down because those factories read no
 * static field of this class.
 */
package com.evritor.data;

import com.evritor.appstore.AppConfig;
import com.evritor.bean.ObjBag;
import com.evritor.bean.ObjPhoto;
import com.evritor.collagelibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields or methods, so all shared state is the static final bag references.
 * Declaring them final fixes only the reference; the lists handed to ObjBag are ordinary ArrayList
 * subclasses that stay mutable.
 */
public class DataEnimo {
	/**
	 * The list comes from createVangPhotos, which yields 50 entries (a1 to a50), and the final
	 * argument is also 50, so here list size and int agree.
	 */
	public final static ObjBag vangBag = new ObjBag(
			R.drawable.tab_tb_vang, createVangPhotos(),
			"KEY_ENIMO_VANG", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 50);
	/**
	 * createDenPhotos yields 30 entries (b01 to b30), matching the final argument 30.
	 */
	public final static ObjBag denBag = new ObjBag(R.drawable.tab_tb_den,
			createDenPhotos(), "KEY_ENIMO_DEN",
			R.drawable.ic_launcher, R.drawable.ic_launcher, 30);
	/**
	 * Uses double-brace initialization: an anonymous ArrayList subclass whose instance initializer
	 * calls add. Because the field is static, no enclosing instance is captured. The resulting
	 * list holds 73 entries while the final argument is 72, and the extra entry sits at index 72.
	 */
	public final static ObjBag memeBag = new ObjBag(R.drawable.tab_tb_meme,
			new ArrayList<ObjPhoto>() {
				{
					// Entries c1 to c72 all share the second argument PhotoObject/EnimoMeme and
					// use the two-argument constructor. The insertion order here is the list's
					// index order: c1 is at index 0 and c72 at index 71.
					add(new ObjPhoto("/c1_zps1c96dc60.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c2_zpsd687da4c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c3_zps3d9ca187.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c4_zps4dfc065a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c5_zpsa7327834.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c6_zps2650681c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c7_zpsc497b8cf.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c8_zps0fed76a5.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c9_zpse17b8207.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c10_zps065c7350.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c11_zps9c8c9cb5.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c12_zpscee2418c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c13_zps70a54fbf.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c14_zpsecfa0b82.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c15_zps78b03476.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c16_zps1c43f21a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c17_zpsdbd82368.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c18_zps60a4bb83.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c19_zpsd9c0cb7a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c20_zpsa335721c.png~original",
							"PhotoObject/EnimoMeme"));

					// Entries c21 to c40 occupy indexes 20 to 39. The blank lines between groups
					// of twenty have no effect on the list.
					add(new ObjPhoto("/c21_zpsab6b2a7a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c22_zps8da9b3e0.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c23_zpsb3bc8c85.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c24_zps39d25793.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c25_zps4bb8021a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c26_zps2e247885.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c27_zps881502bb.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c28_zpsd1e381c4.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c29_zpsd69ddd42.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c30_zpsa7689770.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c31_zps42d8503c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c32_zps8167822e.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c33_zpsc7d2e227.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c34_zps9c40bf8c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c35_zps8486b3e9.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c36_zps0a4829be.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c37_zpsc25ecc1a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c38_zpsc282e12a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c39_zps2f42ba67.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c40_zps377543bd.png~original",
							"PhotoObject/EnimoMeme"));

					// Entries c41 to c60 occupy indexes 40 to 59.
					add(new ObjPhoto("/c41_zpsa6a5c476.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c42_zps1ab79095.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c43_zps6d31f3ef.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c44_zpsb100504a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c45_zps5e91b79f.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c46_zps026caf16.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c47_zpsde4e6206.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c48_zpse6ddac7f.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c49_zpsbad67307.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c50_zpse636d6d1.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c51_zps96b0cb01.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c52_zpsf900ef71.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c53_zpsc14f1443.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c54_zpsbe36732f.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c55_zps6817ce8d.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c56_zpsc622d61c.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c57_zpsd2d58cbb.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c58_zpsb52ea8f9.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c59_zps5699a65d.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c60_zps705f16af.png~original",
							"PhotoObject/EnimoMeme"));

					// Entries c61 to c72 occupy indexes 60 to 71, just before the extra
					// three-argument entry.
					add(new ObjPhoto("/c61_zps97dde8b4.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c62_zps5a73c51a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c63_zpsca66afcd.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c64_zps0ac9ffed.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c65_zps8b413fe7.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c66_zps8c1e3fcc.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c67_zps961b1064.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c68_zps090129f8.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c69_zps8fa3e410.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c70_zpsd6607768.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c71_zps1dd3349a.png~original",
							"PhotoObject/EnimoMeme"));
					add(new ObjPhoto("/c72_zpsc6167a19.png~original",
							"PhotoObject/EnimoMeme"));
					// This is the only entry built with the three-argument constructor, taking
					// AppConfig.MEME_PHOTO_PATH as its middle argument. It sits last, after the 72 counted
					// images, so it does not change the count passed below.
					add(new ObjPhoto("/iconext2_zpscwgxev1v.png~original",
							AppConfig.MEME_PHOTO_PATH, "PhotoObject/EnimoMeme"));
				}
			}, "KEY_ENIMO_MEME", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 72);
	/**
	 * createEnimo2Photos yields 20 entries, matching the final argument 20.
	 */
	public final static ObjBag enimo2Bag = new ObjBag(R.drawable.tab_tb_enimo2,
			createEnimo2Photos(), "KEY_ENIMO_2", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 20);
	/**
	 * createEnimo4Photos yields 14 entries, matching the final argument 14.
	 */
	public final static ObjBag enimo4Bag = new ObjBag(R.drawable.tab_tb_enimo4,
			createEnimo4Photos(), "KEY_ENIMO_4", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 14);

	// Combined bags reuse the tab icon, key and count of their first bag
	public final static ObjBag vangDenBag = new ObjBag(R.drawable.tab_tb_vang,
			new ArrayList<ObjPhoto>() {
				{
					// Each factory call builds a new list with new ObjPhoto objects, so the
					// entries here are distinct instances from those inside vangBag, even though
					// they are built from the same arguments.
					addAll(createVangPhotos());
					// Appended after the Vang entries, so the combined list has 50 + 30 = 80
					// entries. Indexes 0 to 49 come from Vang and 50 to 79 from Den. The final
					// argument stays 50, and the key is the same string as vangBag's, so the key
					// alone does not tell the two bags apart.
					addAll(createDenPhotos());
				}
			}, "KEY_ENIMO_VANG", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 50);
	/**
	 * Built the same way as vangDenBag. The combined list is joined in a fixed order, while the
	 * tab drawable, key and int are copied from enimo2Bag.
	 */
	public final static ObjBag enimo2Enimo4Bag = new ObjBag(
			R.drawable.tab_tb_enimo2, new ArrayList<ObjPhoto>() {
				{
					// Enimo2 entries come first, at indexes 0 to 19, and are fresh objects
					// separate from those in enimo2Bag.
					addAll(createEnimo2Photos());
					// Enimo4 entries follow at indexes 20 to 33, giving 34 entries in total
					// against a final argument of 20.
					addAll(createEnimo4Photos());
				}
			}, "KEY_ENIMO_2", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 20);

	/**
	 * Returns a new 20-entry list on every call. It is called twice during class initialization,
	 * once for enimo2Bag and once for enimo2Enimo4Bag, so no list instance is shared between bags.
	 */
	private static List<ObjPhoto> createEnimo2Photos() {
		// The double-brace form yields an anonymous subclass of ArrayList rather than ArrayList
		// itself. Any check comparing getClass() to ArrayList.class would therefore not match,
		// although instanceof List and instanceof ArrayList still hold.
		return new ArrayList<ObjPhoto>() {
			{
				// Every entry in this list uses the two-argument constructor with
				// PhotoObject/Enimo2 as its second argument. The order written here is the order
				// callers see when indexing.
				add(new ObjPhoto("/vomit_zpsac765266.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/shout_zpse62bdbce.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/sweat_zps36ad6d70.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/thirst_zpsa4245622.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/surprise_zpsa2ba78a1.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/startle_zpsb3132732.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/spook_zps946d4cec.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/slobber_zps7c5f9441.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/smile_zps48256abc.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/question_zpsecb32511.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/prettiness_zps9d634851.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/miao_zps0f8a4f6f.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/grimace_zps05c67973.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/cry_zpse815ff2b.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/anger_zpse05ff29c.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/love_zpsf16a033c.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/cool_zpsaf62786a.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/fire_zpsdd6eee79.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/confused_zpsee9915f4.png~original",
						"PhotoObject/Enimo2"));
				add(new ObjPhoto("/burn_zpsf34107c9.png~original",
						"PhotoObject/Enimo2"));

			}
		};
	}

	/**
	 * Returns a new 14-entry list per call, and is also called twice during class initialization.
	 */
	private static List<ObjPhoto> createEnimo4Photos() {
		return new ArrayList<ObjPhoto>() {
			{
				// Entries are stored in the order written, not in the numeric order of the chat
				// numbers in their names. For example, chat-013 is at index 0 and chat-001 at
				// index 13. Code that reads by index sees this order.
				add(new ObjPhoto("/chat-013_zps56e58e52.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-012_zpsf1b7f7e6.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-014_zpsa473d8c1.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-011_zpsbdfdea49.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-010_zpsbd119c8e.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-009_zps51969cc2.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-007_zpse8bfc2fa.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-004_zpsb2b21b83.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-008_zps358a8e9c.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-006_zpsd98c62ad.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-003_zpsa0fef477.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-002_zpsc245009a.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-005_zpsfb0c592a.png~original",
						"PhotoObject/Enimo4"));
				add(new ObjPhoto("/chat-001_zps56b39940.png~original",
						"PhotoObject/Enimo4"));
			}
		};
	}

	/**
	 * Returns a new 50-entry list on each of its two calls, for vangBag and vangDenBag. Adding or
	 * removing an entry here changes the list size without changing the int 50 passed by both
	 * bags.
	 */
	private static List<ObjPhoto> createVangPhotos() {
		return new ArrayList<ObjPhoto>() {
			{
				// Entries a1 to a50 are added in numeric order, so entry aN lands at index N-1.
				// All of them share PhotoObject/EnimoVang as their second argument.
				add(new ObjPhoto("/a1_zpsda9fcbda.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a2_zpsdcc6cb46.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a3_zps7ab39bc6.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a4_zpse1a5b752.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a5_zps52dc02d8.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a6_zps3d41a81d.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a7_zpsf59eeeee.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a8_zps6c5e0db1.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a9_zpseb13944d.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a10_zps1f8331b1.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a11_zps6b948b00.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a12_zpsb7771d21.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a13_zpsd1355ad8.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a14_zps47c59986.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a15_zpsa4e38b61.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a16_zpsf8b9613f.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a17_zps899833d0.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a18_zpsa998d417.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a19_zps98a0fd9b.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a20_zps3a3dea36.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a21_zpsbbbec764.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a22_zpscd58b5fc.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a23_zpsca56b218.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a24_zps5b13f33b.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a25_zps1331eac7.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a26_zps83a471f5.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a27_zps16d44ed5.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a28_zpsd871c5a0.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a29_zps26198e82.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a30_zps41d4a3f3.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a31_zps0c4cd361.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a32_zpsc7cbf7e2.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a33_zps0aca4366.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a34_zpsc40db564.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a35_zps3be8d7ba.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a36_zps6cb0a042.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a37_zps20fa7429.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a38_zps6f6b231f.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a39_zps476ec88c.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a40_zps450f4248.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a41_zpsbcc80f49.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a42_zpsbbfcb0b5.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a43_zps85c9c640.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a44_zps58d2a709.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a45_zps553355de.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a46_zps608ce9b8.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a47_zps84de3026.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a48_zpsf30fbba3.png~original",
						"PhotoObject/EnimoVang"));
				add(new ObjPhoto("/a49_zpsf02d6919.png~original",
						"PhotoObject/EnimoVang"));
				// This is the last entry and lands at index 49. In vangDenBag it is directly
				// followed by the first Den entry at index 50.
				add(new ObjPhoto("/a50_zps2b337f4b.png~original",
						"PhotoObject/EnimoVang"));
			}
		};
	}

	/**
	 * Returns a new 30-entry list on each of its two calls, for denBag and vangDenBag. Its entries
	 * are appended second in the combined bag, so their index there is offset by 50.
	 */
	private static List<ObjPhoto> createDenPhotos() {
		return new ArrayList<ObjPhoto>() {
			{
				// Entries b01 to b30 are added in numeric order. Entry bNN lands at index NN-1 in
				// denBag and at index NN+49 in vangDenBag.
				add(new ObjPhoto("/b01_zpsf7a4d2fb.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b02_zps80bf3f5b.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b03_zpse26aa431.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b04_zpscb8ded37.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b05_zps4b184c41.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b06_zpsef36d765.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b07_zps85dabe52.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b08_zpsb0fbe97c.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b09_zpscf79d4fc.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b10_zpscd7f876a.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b11_zpsb4276756.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b12_zps1d70a95f.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b13_zps591f5f34.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b14_zps243c2bdf.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b15_zpsd27c9cd2.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b16_zps296b8029.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b17_zpsf27033ef.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b18_zps13ca23b4.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b19_zpsded1c3e3.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b20_zpsdd6d353f.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b21_zps1bd1a474.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b22_zps2a112035.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b23_zpsd26f3e00.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b24_zps87543db6.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b25_zps050648f3.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b26_zpsc4ab1d28.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b27_zpsb1ce3267.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b28_zps1cc30284.png~original",
						"PhotoObject/EnimoDen"));
				add(new ObjPhoto("/b29_zps68256a5d.png~original",
						"PhotoObject/EnimoDen"));
				// This is the final Den entry: index 29 in denBag and index 79, the last one, in
				// vangDenBag.
				add(new ObjPhoto("/b30_zps8e6b3f26.png~original",
						"PhotoObject/EnimoDen"));
			}
		};
	}

}
