/*
 * Defines six ObjBag constants, each built from a tab drawable, a list of ObjPhoto entries, a
 * string key, two launcher icon drawables and an integer. Five builder methods each create a new
 * ArrayList and fill it with hard-coded path strings paired with a label string, and combinedToc
 * joins the output of four of those builders into one list. The JVM runs the field initializers
 * once, in textual order, when the class is first initialized. No builder reads any field of this
 * class, so that order creates no dependency between them. This class wraps none of the lists in
 * an unmodifiable view.
 */
package com.evritor.data;

import com.evritor.appstore.AppConfig;
import com.evritor.bean.ObjBag;
import com.evritor.bean.ObjPhoto;
import com.evritor.collagelibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every member is static, and other code reaches it through the six
 * constants and the public muPhotos builder. To add a bag, write a builder that returns a new list
 * and declare a constant that calls it. Constants are initialized top to bottom, so a constant may
 * call any builder. A constant must not read another constant declared below it, because that
 * field would still be null at that moment.
 */
public class DataStyle {
	/**
	 * Built from glassPhotos, so its list holds 55 entries in the order they are added there. Its
	 * key string is "KEY_STICKY_FUNNY", not a KEY_STYLE_ name like the other constants, so any
	 * lookup by key must use exactly this text. Both icon arguments are the same launcher
	 * drawable, and the final argument is 16.
	 */
	public static final ObjBag glassStyle = new ObjBag(R.drawable.tab_tb_glass,
			glassPhotos(), "KEY_STICKY_FUNNY",
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			16);

	/**
	 * Pairs the tab_tb_rau drawable with the 36 entries from rauPhotos under key "KEY_STYLE_RAU",
	 * with 24 as the trailing integer. Like every constant here, it is created once during class
	 * initialization and is not rebuilt afterwards.
	 */
	public static final ObjBag rauStyle = new ObjBag(R.drawable.tab_tb_rau,
			rauPhotos(), "KEY_STYLE_RAU",
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			24);

	/**
	 * Holds the 45 entries from tocPhotos under key "KEY_STYLE_TOC", with 14 as the trailing
	 * integer. It shares its tab drawable, key string and integer with combinedTocStyle below, and
	 * only the photo list differs, so the two bags cannot be told apart by key alone.
	 */
	public static final ObjBag tocStyle = new ObjBag(R.drawable.tab_tb_toc,
			tocPhotos(), "KEY_STYLE_TOC",
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			14);

	/**
	 * Holds the 86 entries from muPhotos under key "KEY_STYLE_MU", with 40 as the trailing
	 * integer. Other classes can also call muPhotos, but every call returns a separate list, so
	 * they never receive this bag's own list from that method.
	 */
	public static final ObjBag muStyle = new ObjBag(R.drawable.tab_tb_mu,
			muPhotos(), "KEY_STYLE_MU",
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			40);

	/**
	 * Holds the 71 entries from tattooPhotos under key "KEY_STYLE_TATTOO", with 40 as the trailing
	 * integer. It is the only bag whose entries all use the three-string ObjPhoto constructor. Its
	 * last entry takes its second string from AppConfig.TATTOO_PHOTO_PATH instead of a literal.
	 */
	public static final ObjBag tattooStyle = new ObjBag(
			R.drawable.tab_tb_tattoo, tattooPhotos(),
			"KEY_STYLE_TATTOO", R.drawable.ic_launcher,
			R.drawable.ic_launcher, 40);

	/**
	 * Carries the same toc tab drawable, key "KEY_STYLE_TOC" and integer 14 as tocStyle, but with
	 * the 222-entry list from combinedToc: 86 mu, 45 toc, 55 glass and 36 rau entries. combinedToc
	 * runs the builders again, so these ObjPhoto objects are new instances. They are distinct from
	 * the objects inside muStyle, tocStyle, glassStyle and rauStyle, even where their strings
	 * match.
	 */
	public static final ObjBag combinedTocStyle = new ObjBag(
			R.drawable.tab_tb_toc, combinedToc(), "KEY_STYLE_TOC",
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			14);

	/**
	 * Builds a new list on every call, holding 55 two-string ObjPhoto entries that all carry the
	 * label "PhotoObject/StyleGlass". The list keeps insertion order, which does not follow the
	 * numbers embedded in the paths. Any code that picks entries by index depends on this exact
	 * order, so adding new entries at the end keeps existing positions stable.
	 */
	private static List<ObjPhoto> glassPhotos() {
		// The list grows as the adds below run. The caller receives this same mutable list, with
		// no copy made.
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		// The first argument is a path that begins with a slash, and the second is the label
		// shared by the whole group. Both strings reach ObjPhoto exactly as written.
		list.add(new ObjPhoto("/s5_12_zpslanc2lww.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_11_zps2ob6uu7h.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_10_zpseasbjxpr.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_6_zpsszcmhekp.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_8_zpst2mkrbjd.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_7_zpsmxbqfukl.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_9_zpsagn7ehfl.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_4_zpsy6dt5nvn.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_2_zpsfhwkauva.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_1_zpsm3o0hfr7.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_3_zps7h37euwu.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_5_zpswei8fiv8.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/s5_0_zpsehupu1ad.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass1_zps87a1cf6a.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass13_zps51675078.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass8_zps2832ce83.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass12_zps2cf62d78.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass7_zpsaf85b871.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass9_zps6489617a.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass11_zpsbb6a5391.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass10_zps17073ffe.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass6_zpse82de624.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass2_zps7a09b77e.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass4_zpsb26df7b8.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass5_zpsa71fb20e.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/glass3_zps525f760d.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/m3_zps61e1c6c9.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d1_zpsf9c8c5ba.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d2_zpse20d000a.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d3_zps03087052.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d4_zpsf28f9f91.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d5_zps0d8dd02c.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d6_zpsd804528f.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d7_zps0c7ec1f2.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d8_zps64a7557e.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d74_zps6b1eaac9.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/d75_zps04dd1912.png~original", "PhotoObject/StyleGlass"));
		// This group's paths contain a percent sign after the leading a. DataStyle does no
		// encoding or decoding of any kind, so the text reaches ObjPhoto exactly as typed. Index
		// 37 is the first entry of this run.
		list.add(new ObjPhoto("/a%2017_zpskanvnn7m.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2016_zpskibwrxhm.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2015_zpsfnuxppod.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2014_zps6rk8w3ud.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2012_zpsnchqedwc.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2013_zps7v4rfe0i.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2011_zps80w18tik.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%2010_zpsehlyeubb.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%209_zpsqpidjdgf.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%208_zpspnikmpnq.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%207_zpsk7jimgu3.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%203_zpstwqgygld.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%202_zps4tccutuz.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%204_zpsbsvko59t.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%205_zpsosfj986d.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%206_zpsvjcs6m7j.png~original", "PhotoObject/StyleGlass"));
		list.add(new ObjPhoto("/a%201_zpsnq7zerqw.png~original", "PhotoObject/StyleGlass"));
		
		// This entry sits after a blank separator but still belongs to the glass list. It is the
		// 55th and final entry, at index 54.
		list.add(new ObjPhoto("/m10_zps566e8b5a.png~original", "PhotoObject/StyleGlass"));
		// The list is returned without a copy, so two calls give two independent lists with equal
		// contents. Changing one list does not affect the other.
		return list;
	}

	/**
	 * Builds a new 36-entry list labelled "PhotoObject/StyleRau". It holds 23 entries from the m
	 * and d path groups, followed by 13 from the n group.
	 */
	private static List<ObjPhoto> rauPhotos() {
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		list.add(new ObjPhoto("/m18_zpsef1c6962.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/m14_zps6b071dc1.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/m1_zps9e4eeccf.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/m2_zpsa3f57aee.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/m8_zps882cbbc8.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/m16_zps9cd042f6.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d9_zpsa178ce07.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d10_zps4e9f6710.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d11_zps2cade2ed.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d12_zps25682729.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d13_zps35669687.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d14_zpsf26d4456.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d15_zpsdfbf499e.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d16_zps66aba303.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d17_zps21cdd8ac.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d18_zpsb59f22f9.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d19_zps1209500b.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d20_zpsf29cd7ef.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d21_zps29718935.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d22_zpsd154f87e.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d23_zpsff9a4dc7.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d25_zps0a2e4831.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/d26_zps7d44e644.png~original", "PhotoObject/StyleRau"));
		
		// The n group starts at zero-based index 23, directly after d26. It is added in an order
		// that does not follow the numbers in the names, with n12 first and n4 last at index 35.
		list.add(new ObjPhoto("/n12_zps864f1986.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n9_zps3dcc1507.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n11_zps2219005a.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n10_zps68c93228.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n13_zpsffd0e40c.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n7_zps2f300826.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n8_zpsc4431231.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n2_zpsea3d78e7.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n1_zps807b1b42.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n3_zpsbfebbf21.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n5_zps3872291e.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n6_zps6f2da391.png~original", "PhotoObject/StyleRau"));
		list.add(new ObjPhoto("/n4_zps515d1aa9.png~original", "PhotoObject/StyleRau"));
		
		// The list is returned with no copy, so rauStyle and combinedToc each hold their own
		// separate list from this method.
		return list;
	}

	/**
	 * Returns a new 45-entry list labelled "PhotoObject/StyleToc", built in four groups separated
	 * by blank lines: 13 hair paths, 18 bare-number paths, 10 d paths and 4 g paths. Class
	 * initialization calls it twice, once for tocStyle and once inside combinedToc, which produces
	 * two separate lists.
	 */
	private static List<ObjPhoto> tocPhotos() {
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		list.add(new ObjPhoto("/hair8_zpsefccfa3e.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair13_zps1d408c91.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair12_zps9c2aa35c.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair10_zpsf57bd2ec.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair11_zps3471c9f8.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair9_zpsb17fc73c.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair7_zps8bcaabe0.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair4_zps4ecfa8cb.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair2_zps8f2f5a36.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair6_zpse5855901.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair5_zps1335d725.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair1_zpsf13ec165.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/hair3_zps524ebf32.png~original", "PhotoObject/StyleToc"));
		
		// The bare-number group begins at index 13. Its paths start with digits straight after the
		// slash, and they are not in numeric order.
		list.add(new ObjPhoto("/14_zpsbb27040e.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/18_zpsa77c039b.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/17_zps259f1fac.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/11_zps77fa8647.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/16_zps84a5b91e.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/15_zps81104967.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/13_zps28556c97.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/12_zps1a09a383.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/10_zpse9d17b2d.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/7_zpsdeedd1a7.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/8_zps4e45155f.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/9_zps8a280be5.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/6_zps9271954e.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/2_zps4c0b4cc2.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/5_zpsf56daf95.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/3_zps81c9b297.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/1_zps84843a20.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/4_zpse86c273b.png~original", "PhotoObject/StyleToc"));
		
		// The d group begins at index 31, after the 13 hair entries and 18 bare-number entries. It
		// runs from d27 to d36 in numeric order.
		list.add(new ObjPhoto("/d27_zpsaaa9dece.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d28_zps6afe7a9a.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d29_zps037116c9.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d30_zps7b81ceee.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d31_zps49ebe3b0.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d32_zpsc757df06.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d33_zps47b2f037.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d34_zpsd9b01e93.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d35_zps8a7ebf1a.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/d36_zpsb7f3a319.png~original", "PhotoObject/StyleToc"));
		
		// These are the final four entries, at indices 41 to 44. A g160 path also appears in
		// tattooPhotos, but the rest of the string differs.
		list.add(new ObjPhoto("/g160_zpsa0850733.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/g161_zpsa87a1ca9.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/g162_zpsce414254.png~original", "PhotoObject/StyleToc"));
		list.add(new ObjPhoto("/g163_zps1936b74d.png~original", "PhotoObject/StyleToc"));
		
		return list;
	}

	/**
	 * This is the only builder declared public, so other classes can get a fresh copy of this list
	 * without going through muStyle. It returns 86 entries labelled "PhotoObject/StyleMu": 6 s6
	 * paths, 33 hat paths, 4 m paths, 36 d paths and a second run of 7 hat paths.
	 */
	public static List<ObjPhoto> muPhotos() {
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		list.add(new ObjPhoto("/s6_1_zps7n9nulte.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/s6_27_zpsiuftgpjg.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/s6_24_zpsmhfb6xtl.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/s6_0_zpsxuzhqarj.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/s6_26_zpsa99n8pij.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/s6_2_zps8dmlqwdi.png~original", "PhotoObject/StyleMu"));

		// hat
		list.add(new ObjPhoto("/hat33_zpsa58c1663.png~original", "PhotoObject/StyleMu"));
		// The first hat run covers indices 6 to 38, which is 33 entries counting the one above
		// this line. Its order does not follow the numbers in the names.
		list.add(new ObjPhoto("/hat30_zpsc2f3c49b.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat32_zps147d3045.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat26_zpsec4cde86.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat29_zpsf61f2075.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat27_zpsc66fef7b.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat31_zpse4d4d1b7.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat28_zpsfc7c4dd8.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat25_zpsaa3244a5.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat23_zpsf8d3c3aa.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat18_zps40b9a20b.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat22_zpsdf2e0a92.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat24_zps2ec76204.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat19_zpsa12c7fde.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat21_zpsb923906e.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat20_zpsd3645021.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat17_zps4b56fba4.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat11_zps0b086272.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat14_zpsf126d261.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat15_zps4e6c06e1.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat16_zpsdd03f358.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat12_zpse4bb3043.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat13_zps8ab72edc.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat10_zps6352e9f1.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat8_zpsfda52f7e.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat9_zps7c2177ce.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat1_zpsb11bd95a.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat3_zpsd431f47d.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat7_zps7a41dff1.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat5_zps7faa5e59.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat2_zps09d70db0.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat4_zps790118fb.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat6_zps2500ecba.png~original", "PhotoObject/StyleMu"));
		
		// The m group sits at indices 39 to 42, between the two hat runs and the d group.
		list.add(new ObjPhoto("/m15_zpsc3627256.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/m4_zpsa142b25d.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/m17_zpse749d05c.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/m7_zps6dfeed00.png~original", "PhotoObject/StyleMu"));
		
		// These are d37 to d72 in numeric order, at indices 43 to 78. The numbers carry on from
		// where the d group in tocPhotos stops at d36.
		list.add(new ObjPhoto("/d37_zps89a91d82.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d38_zps1984daca.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d39_zpsb0954576.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d40_zpsf34e2fea.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d41_zps3c89564a.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d42_zpsa4e38e2d.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d43_zps5fcfd6dd.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d44_zpsd5413088.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d45_zps1cf5c50e.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d46_zpsfab3c6b4.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d47_zpsdb58c1c6.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d48_zps316913c4.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d49_zps6e2e68e3.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d50_zps375dab23.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d51_zps59529a6d.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d52_zps47011707.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d53_zpsf227b425.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d54_zps8bd9aaf0.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d55_zpsd745173d.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d56_zpsb45cde82.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d57_zps2ae21fc8.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d58_zps2f79f405.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d59_zps4e2cc17c.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d60_zps183f0b19.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d61_zpsfeae52f7.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d62_zps2f989332.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d63_zps545f05fe.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d64_zps5f368355.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d65_zps082ab31c.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d66_zpsc091b718.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d67_zpscb22497e.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d68_zps76705262.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d69_zpsb9c660a9.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d70_zps5d11f4e1.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d71_zpsd5479a27.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/d72_zpsc058cb65.png~original", "PhotoObject/StyleMu"));
		
		// The second hat run covers indices 79 to 85. Its hat1 to hat7 prefixes repeat names from
		// the first run, but the rest of each string differs, so these are separate entries rather
		// than duplicates. Removing either run drops items and shifts the positions of any that
		// follow.
		list.add(new ObjPhoto("/hat7_zps72da3bf7.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat5_zps8991bb2a.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat3_zps55efa486.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat6_zpsd7d5a63b.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat4_zps4d7d70f4.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat1_zpscf336a63.png~original", "PhotoObject/StyleMu"));
		list.add(new ObjPhoto("/hat2_zps1fb0b6f8.png~original", "PhotoObject/StyleMu"));
		
		// The list is returned with no copy. Calls from outside the class receive a list
		// unconnected to the one held by muStyle.
		return list;
	}

	/**
	 * Unlike the other builders, this one uses the three-string ObjPhoto constructor. Each entry
	 * takes a path under /Thumb/, a second path with the same leading name but a different
	 * remainder and no /Thumb/ prefix, and the label "PhotoObject/Tattoo". It returns 71 entries
	 * in the order added. The a, b, c, d, e, f, g and h name groups appear mostly in runs, but g96
	 * sits among the a entries at index 7.
	 */
	private static List<ObjPhoto> tattooPhotos() {
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		// In each pair, the two paths share the leading name (a8 here) and differ after it.
		// Nothing here checks that the two strings belong together, so a mismatched pair would
		// still compile and load.
		list.add(new ObjPhoto("/Thumb/a8_zpsvousfxwv.png~original",
				"/a8_zps9ntky4ew.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a10_zpsvxdjfml6.png~original",
				"/a10_zpsqzdjn6fx.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a13_zpshc9xjqlg.png~original",
				"/a13_zpspgfw5a1y.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a16_zpsodnavgs4.png~original",
				"/a16_zpss2hml5bl.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a18_zpsmejhq084.png~original",
				"/a18_zps6lyzgbyz.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a22_zps744oiwhj.png~original",
				"/a22_zpsp4l3jwer.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a31_zpsqmxi55bf.png~original",
				"/a31_zpsgghatqs7.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g96_zpsef9ahwua.png~original",
				"/g96_zpsx3bpymmk.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a35_zpswsboxziq.png~original",
				"/a35_zpsvmr8hhts.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a38_zpsjzmjabdc.png~original",
				"/a38_zpstrqhqsyf.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/d16_zpsyg6abkq6.png~original",
				"/d16_zps30bujcov.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/d1_zpsuulqiscx.png~original",
				"/d1_zpsp6pjbvsd.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/d4_zpsneflxhrx.png~original",
				"/d4_zpslgtoj6qc.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a50_zpsxw31lyfi.png~original",
				"/a50_zpsmz48xsoz.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a198_zpsj4und9bb.png~original",
				"/a198_zpszjeo9rlf.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a232_zpslrr8uklp.png~original",
				"/a232_zpsyarfv3gi.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a233_zpsp4cogfpu.png~original",
				"/a233_zpscqyxaepj.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/a234_zps8xmjisyb.png~original",
				"/a234_zpsp7a5jg5b.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b12_zpsnfeibjum.png~original",
				"/b12_zpsujnznvpy.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b15_zpsaejp8ke1.png~original",
				"/b15_zpsm5hlxlpc.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b16_zpsbie9abbb.png~original",
				"/b16_zpshjlekvhr.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b42_zpsxfshkter.png~original",
				"/b42_zpsq5rnngiv.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b61_zpsu4rtkgtl.png~original",
				"/b61_zpsz071s6q5.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/b62_zpskm7zv9zy.png~original",
				"/b62_zpsk2sh6wt7.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c27_zpstdckrdiw.png~original",
				"/c27_zpsvphul286.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c33_zpsp3bdl38b.png~original",
				"/c33_zpspusuw4cg.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c36_zpswcgvdhbu.png~original",
				"/c36_zpsk8godu0j.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c42_zpstlwphijf.png~original",
				"/c42_zpstoubixcj.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c43_zpsrk08zk5l.png~original",
				"/c43_zpsglykacv2.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c45_zpstbnhcgnz.png~original",
				"/c45_zpsdrf71r5a.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c74_zpsnrhbdmcd.png~original",
				"/c74_zps2fltue9u.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c94_zps7inmqeek.png~original",
				"/c94_zpssfhmaiha.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c99_zpsbsj5xsht.png~original",
				"/c99_zpszb69grou.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c101_zpsxx1a6ylw.png~original",
				"/c101_zpsyqy5defy.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c144_zps700bdj9s.png~original",
				"/c144_zps1zm5r7wt.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c145_zpszj3lutxp.png~original",
				"/c145_zpsmanl0ych.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c151_zpsuyh00t9i.png~original",
				"/c151_zps4ydgd5zd.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c152_zpsajwodinx.png~original",
				"/c152_zpsngbl6xtu.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c161_zpstyorwl48.png~original",
				"/c161_zpsn9ytpgzz.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c163_zpsqcyjdqrc.png~original",
				"/c163_zpsoehq64ve.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c175_zps6o74mb75.png~original",
				"/c175_zpsekug1dno.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/c176_zps1lbig4sx.png~original",
				"/c176_zpsiyumsq6r.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e17_zpsdjoeccp4.png~original",
				"/e17_zps8f4b05t2.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e61_zps64ibg4lw.png~original",
				"/e61_zpswgn0cozl.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e62_zps0vz2jj6f.png~original",
				"/e62_zpsubtvhse7.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e74_zpsegw3exgr.png~original",
				"/e74_zpsdxu88vwz.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e75_zpspmuqqr53.png~original",
				"/e75_zpst50z9pwu.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e76_zpsz9tw1rzg.png~original",
				"/e76_zpsuibrsydp.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/e85_zpsk6jhqbkg.png~original",
				"/e85_zpsntsxilrn.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/f16_zps1mzlltmm.png~original",
				"/f16_zpslpcnatdv.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g15_zpsrqvxds3f.png~original",
				"/g15_zpsseccafqk.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g31_zpsffiof59h.png~original",
				"/g31_zpso8rsd40k.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g35_zps09avye8n.png~original",
				"/g35_zpskup8tpus.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g64_zpsyjljilj6.png~original",
				"/g64_zpswu0u7c3r.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g78_zpsmhx3uojs.png~original",
				"/g78_zpsn9gfqllh.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g95_zpsigngwmgp.png~original",
				"/g95_zpsejtih2by.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g128_zpsu9euixb3.png~original",
				"/g128_zpskizbfiwa.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g138_zpspiibqzdm.png~original",
				"/g138_zps8hrravvo.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g139_zpsnmgmyim1.png~original",
				"/g139_zpsguafzfon.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g140_zpsffop9bmd.png~original",
				"/g140_zpslqonw6ev.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g147_zpsgjgbkfoa.png~original",
				"/g147_zpsax782brr.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g158_zpsox0jny6m.png~original",
				"/g158_zpsqgbrgezr.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g159_zpsd3uf7srw.png~original",
				"/g159_zpsoqb8ckpm.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/g160_zpsnubazudm.png~original",
				"/g160_zpshp5wpqkd.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h2_zpsnsazhxtd.png~original",
				"/h2_zpsmhy192k3.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h10_zpsjmsvrzkb.png~original",
				"/h10_zpsjipg4ity.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h11_zps1lgv2adb.png~original",
				"/h11_zpslfvrmb3h.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h13_zpslciprnfu.png~original",
				"/h13_zpsqsg2owp2.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h18_zpspognpbrm.png~original",
				"/h18_zpsh0vjt10i.png~original", "PhotoObject/Tattoo"));
		list.add(new ObjPhoto("/Thumb/h34_zpscdvmswwe.png~original",
				"/h34_zpsbawprmq8.png~original", "PhotoObject/Tattoo"));
		// This is the final entry, at index 70. Its first string is a literal, but its second is
		// AppConfig.TATTOO_PHOTO_PATH, so that value changes with the constant rather than with
		// anything in this file.
		list.add(new ObjPhoto("/Thumb/a_zpsxziiwigt.png~original",
				AppConfig.TATTOO_PHOTO_PATH, "PhotoObject/Tattoo"));

		return list;
	}
	
	/**
	 * Builds one new list by concatenating fresh lists from four builders, which run again here
	 * rather than reusing the lists held by the bags. The order is mu at indices 0 to 85, toc at
	 * 86 to 130, glass at 131 to 185 and rau at 186 to 221, for 222 entries in total.
	 */
	private static List<ObjPhoto> combinedToc() {
		List<ObjPhoto> list = new ArrayList<ObjPhoto>();
		// addAll appends entries in the source list's order, so the 86 mu entries keep their own
		// internal order at the front.
		list.addAll(muPhotos());
		// The toc entries start at index 86, right after the last mu entry.
		list.addAll(tocPhotos());
		// The glass entries start at index 131, which is 86 plus 45.
		list.addAll(glassPhotos());
		// The rau entries are appended last, starting at index 186. Reordering these four calls
		// changes the index of every entry after the first group, with no compile error to flag
		// it.
		list.addAll(rauPhotos());
		// The caller receives this combined list directly. It is separate from the four temporary
		// lists that were copied into it.
		return list;
	}
}
