/*
 * Builds three fixed sticker collections when the class is first initialized, and exposes each one
 * as a public static final ObjBag. Each static block fills a fresh ArrayList with ObjPhoto
 * entries, each made from a name string and a folder string. It then passes that list to the
 * ObjBag constructor along with a tab icon drawable id, a key string, two fallback drawable ids
 * and an entry count. The blocks run in the order they appear: flower, then trace, then love. No
 * block reads another block's field. Reading any one of the three fields initializes the whole
 * class, so all three bags get built, which is 101 + 54 + 183 = 338 ObjPhoto objects in total.
 */
package com.evritor.data;

import com.evritor.bean.ObjBag;
import com.evritor.bean.ObjPhoto;
import com.evritor.collagelibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; all of its data lives in the three static final fields. The JVM assigns
 * these fields during class initialization. The language guarantees that initialization finishes
 * before any thread can read the fields, so every reader sees the finished bags. If an ObjBag or
 * ObjPhoto constructor throws inside a static block, class initialization fails with
 * ExceptionInInitializerError. Any later attempt to use the class then gets NoClassDefFoundError
 * instead of partly built data.
 */
public class DataSticker {

    /**
     * Assigned exactly once, by the last statement of the first static block. Because the field is
     * final, the compiler rejects a second assignment, and it also rejects a static block that
     * could finish without assigning the field.
     */
    public static final ObjBag flowerBag;

    static {
        // Each bag gets its own tab drawable as the first ObjBag argument. This block uses
        // tab_tb_flower, and the blocks below use tab_tb_trace and tab_tb_love. These are
        // generated R.drawable ids, so renaming the drawable resource without changing this line
        // breaks the build.
        int tabIcon = R.drawable.tab_tb_flower;
        // The names tabIcon, photos, imgForEmpty and imgForError are declared again in every
        // static block. This compiles because each block is its own scope, and it means the three
        // bags never share a list object built here.
        List<ObjPhoto> photos = new ArrayList<ObjPhoto>();
        // Each entry pairs a name string that begins with "/" and ends with "~original" with a
        // folder string. In this list the folder string is the same for all 101 entries. ArrayList
        // keeps insertion order, so of1 lands at index 0 and every later entry follows in the
        // order of these calls.
        photos.add(new ObjPhoto("/of1_zpsf811408d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of2_zpsd707bd4b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of3_zps1950923d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of4_zps4e091785.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of5_zpsfe509f55.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of6_zps339b5707.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of7_zpsb7ea6e7b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of8_zps9b33e67a.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of9_zpsc3c4b50b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of10_zps161ee755.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of11_zpscde8c5fd.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of12_zpsc23dbe5a.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of13_zps3b86638d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of14_zps58ce4fdd.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of15_zpsbe6cdd3d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of16_zps6bea2cc8.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of17_zpsfacdc92e.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of18_zps3cad8367.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of19_zps8a2ffe77.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of20_zps2e907b16.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of21_zpseea68027.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of22_zps1659cfe5.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of23_zps3b5859fd.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of24_zpse191cda4.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of25_zps3196ef96.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of26_zps2c331b5d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of27_zpsf0a77e91.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of28_zps56fdc669.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of29_zpsd74d0715.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of30_zps369730ef.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of31_zps9e5b242b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of32_zps3815f70c.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of33_zps74dd0448.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of34_zps17e87abb.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of35_zpsd6fbe8cc.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of36_zpsb8c319a8.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of37_zps35387235.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of38_zps633ddacb.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of39_zpsfcd2f9fa.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of40_zpsde91c576.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of41_zps93cc8fb7.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of42_zps8b615d5e.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of43_zps9b5901d4.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of44_zps88eebb89.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of45_zps1fe0b522.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of46_zps0e7ab09f.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of47_zpsd58d4a50.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of48_zpsa3815315.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of49_zps0e8b2bfb.png~original","PhotoObject/StickyFllower"));
        // In this list the number after "of" runs from 1 to 101 with no gaps, so an entry's index
        // is that number minus one. For example, of50 here sits at index 49, and of101 will sit at
        // index 100.
        photos.add(new ObjPhoto("/of50_zps64a9d6a9.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of51_zpsfe34c515.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of52_zps55f07679.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of53_zpsff8ea34d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of54_zpsb79e3101.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of55_zps28f1db01.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of56_zps7e2d3497.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of57_zpsec8489db.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of58_zpse6c218db.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of59_zps298c4550.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of60_zpsc0c66357.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of61_zps9fcf5beb.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of62_zps64133f32.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of63_zps5bb6c959.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of64_zpsd997269b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of65_zps3f5ce882.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of66_zps046c4bb2.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of67_zps2b89d7a2.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of68_zps5f0d1cc5.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of69_zps351a9678.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of70_zps16d79910.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of71_zpsbf1c37b1.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of72_zps3e0039b3.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of73_zpsd886804b.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of74_zpse188ef3f.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of75_zps693fdbf0.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of76_zpsb2bdc90d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of77_zpsb32c6798.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of78_zpsb99403d5.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of79_zps7c1ce8f5.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of80_zps12a71aae.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of81_zps9336175f.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of82_zpsde46e0d1.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of83_zpsa22ea5fe.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of84_zpsb607100a.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of85_zps84b7324c.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of86_zpsc6a7522e.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of87_zps67cb2b36.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of88_zpse4cf478f.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of89_zps223e3145.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of90_zpsaf5061a6.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of91_zps5f75f84d.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of92_zpsfac52381.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of93_zps500fceb5.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of94_zpscdd3b370.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of95_zps0cec0671.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of96_zps55b8e70e.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of97_zps55609d70.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of98_zps2209b3e4.png~original","PhotoObject/StickyFllower"));
        photos.add(new ObjPhoto("/of99_zps5381a6c6.png~original","PhotoObject/StickyFllower"));
        // of100 sits at index 99; only one more entry follows before the count handed to ObjBag is
        // reached.
        photos.add(new ObjPhoto("/of100_zps5d509d8f.png~original","PhotoObject/StickyFllower"));
        // This is the last flower entry, of101, at index 100, which makes photos.size() equal to
        // 101. Adding or removing any entry in this block changes that size, and the literal count
        // in the ObjBag call below must change with it.
        photos.add(new ObjPhoto("/of101_zps5dc59acb.png~original","PhotoObject/StickyFllower"));


        // The empty-state fallback is passed as its own ObjBag argument. Here it points to
        // ic_launcher, the same drawable as the error fallback on the next line.
        int imgForEmpty = R.drawable.ic_launcher;
        // The error fallback is a separate argument from the empty fallback, so the two can point
        // to different drawables without any other change. In all three blocks both are currently
        // ic_launcher.
        int imgForError = R.drawable.ic_launcher;
        // The last argument, 101, is a literal that equals the number of add calls above (of1
        // through of101); it is not read from photos.size(). Any edit to the list therefore needs
        // a matching edit here. "KEY_STICKY_FLOWER" is one of three distinct key strings, one per
        // bag, and the trace and love bags use "KEY_STICKY_TRACE" and "KEY_STICKY_LOVE". The list
        // goes to the constructor only after it is full.
        flowerBag = new ObjBag(tabIcon, photos,"KEY_STICKY_FLOWER", imgForEmpty, imgForError,101);
    }
    /**
     * Assigned only in the second static block, after flowerBag. That block reads nothing from
     * flowerBag, so swapping the order of the first two blocks would not change either bag's
     * contents.
     */
    public static final ObjBag traceBag;

    static {
        // The trace bag's tab icon, tab_tb_trace, goes into the same first constructor position as
        // the flower bag's icon.
        int tabIcon = R.drawable.tab_tb_trace;
        // This is a new list object. The flower list from the block above went out of scope when
        // that block ended, so the two bags receive different list objects.
        List<ObjPhoto> photos = new ArrayList<ObjPhoto>();
        // This list holds three named runs, i1 to i19, j1 to j16 and k1 to k19. All of them share
        // the folder string "PhotoObject/StickyTrace". The i run fills indices 0 to 18, so i1 is
        // index 0 and i19 is index 18.
        photos.add(new ObjPhoto("/i1_zpsc4583ae7.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i2_zps299d147e.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i3_zpsa4850f18.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i4_zps0af01c41.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i5_zpsf1657d56.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i6_zpsabe649d9.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i7_zps589f1de0.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i8_zpsfb1af7bd.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i9_zps5ef5ebb5.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i10_zps72f81a58.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i11_zps68c8fe89.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i12_zps80feec15.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i13_zpsbc30dcfa.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i14_zps5082bd29.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i15_zps1fc2aad5.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i16_zps66bb6cf4.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i17_zps830c415d.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i18_zpsb02bfcc3.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/i19_zps592d6873.png~original","PhotoObject/StickyTrace"));
        // The j run starts right after i19, so j1 sits at index 19 and j16 at index 34. In this
        // run an entry's index is its number plus 18.
        photos.add(new ObjPhoto("/j1_zpse2e3f06b.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j2_zpsca111f4d.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j3_zpse5c21553.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j4_zps2dba98bd.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j5_zps01289b36.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j6_zpse3950060.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j7_zps761fb617.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j8_zpsc8ce8ad2.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j9_zpsa94a70e3.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j10_zps821dd461.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j11_zps999a32de.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j12_zps40e09d39.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j13_zpsb68859fe.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j14_zpse021e1a2.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j15_zps12d4c09c.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/j16_zpsa1254a5f.png~original","PhotoObject/StickyTrace"));
        // The k run starts right after j16, so k1 sits at index 35. In this run an entry's index
        // is its number plus 34, which puts k19 at index 53.
        photos.add(new ObjPhoto("/k1_zps1b70cc56.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k2_zpscc0e1f28.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k3_zps2c628e54.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k4_zpsa0019680.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k5_zpsdbc065a0.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k6_zps05697d47.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k7_zps84b89c1f.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k8_zps191f44cc.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k9_zpsfb47377e.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k10_zpse8797a3c.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k11_zps62d5bbbc.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k12_zps36775a6a.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k13_zps9da5a727.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k14_zps2cf407ae.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k15_zpsb29562f4.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k16_zps760d3f0e.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k17_zpsa28d4c93.png~original","PhotoObject/StickyTrace"));
        photos.add(new ObjPhoto("/k18_zpsa2c1f7b5.png~original","PhotoObject/StickyTrace"));
        // k19 is the last trace entry. The run sizes add up as 19 + 16 + 19 = 54, so photos.size()
        // is 54 at this point.
        photos.add(new ObjPhoto("/k19_zps86b6b87f.png~original","PhotoObject/StickyTrace"));
        // Same fallback pattern as the flower bag: ic_launcher for the empty state, passed as its
        // own argument.
        int imgForEmpty = R.drawable.ic_launcher;
        // The error fallback is also ic_launcher, kept as a separate argument from the empty
        // fallback.
        int imgForError = R.drawable.ic_launcher;
        // The literal 54 equals the entry total worked out above (19 i, 16 j and 19 k entries).
        // Changing any of the three runs means updating this number by hand, because it is not
        // taken from photos.size().
        traceBag = new ObjBag(tabIcon, photos,"KEY_STICKY_TRACE", imgForEmpty, imgForError,54);
    }
    /**
     * Assigned only in the third static block, from one list that is built in two parts and joined
     * before the ObjBag is created.
     */
    public static final ObjBag loveBag;

    static {
        // The love bag's tab icon, tab_tb_love, in the same constructor position as the other two
        // bags' icons.
        int tabIcon = R.drawable.tab_tb_love;
        // This list first receives the ol entries and later gets the photos2 entries appended at
        // its end. It is the only list this block passes to ObjBag.
        List<ObjPhoto> photos = new ArrayList<ObjPhoto>();
        // The ol entries all use the folder string "PhotoObject/StickyLove". At the start of the
        // run the number after "ol" is one more than the index, so ol1 sits at index 0.
        photos.add(new ObjPhoto("/ol1_zps1036034a.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol2_zps76c7d047.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol3_zpsa3741661.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol4_zps7322eaf3.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol5_zps03105b5f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol6_zps0a9520ad.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol7_zps8e61c320.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol8_zpsda778ca6.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol9_zps930601e4.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol10_zps868b0b38.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol11_zpsf7c7d8f7.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol12_zpsfe51f0ac.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol13_zpsa5ad8f34.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol14_zps73fb7f91.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol15_zpse00f7616.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol16_zps6246ba06.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol17_zpsaac35350.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol18_zps126893f4.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol19_zpse90b2db8.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol20_zpsf3a21caf.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol21_zps2308be4c.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol22_zps92be4b8f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol23_zps935d845d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol24_zps224f93a5.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol25_zpsf0be70d9.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol26_zps0a8f8254.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol27_zps132d93e2.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol28_zps2b921a5e.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol29_zps95d2035a.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol30_zps468de904.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol31_zpsbc839c79.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol32_zpsbc6dbf4c.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol33_zps6d3787be.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol34_zps688b5c14.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol35_zps490237b0.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol36_zps63358ebb.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol37_zps234150c9.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol38_zpsda7e5b92.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol39_zpsfa1ca04c.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol40_zpsd38ef193.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol41_zps38fa3443.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol42_zps5845c35d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol43_zps6a91408d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol44_zps25930010.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol45_zps4204b377.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol46_zps21a0014e.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol47_zps1a15c4a8.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol48_zps2e954b57.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol49_zps6d9ff1fe.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol50_zps6bb305f1.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol51_zpsaf026e21.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol52_zps6887d5aa.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol53_zps7b6d463d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol54_zps4d8d432f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol55_zps5694c353.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol56_zps69a3c5aa.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol57_zpsdab3a49a.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol58_zpsf5a8391c.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol59_zps6916211f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol60_zps15d844d8.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol61_zps4d797e6f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol62_zps72b70ca9.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol63_zpsfb8d201b.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol64_zpsfdaa7294.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol65_zpsc148f4b7.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol66_zps19b4e5b9.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol67_zps173180b1.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol68_zps8ccd9a00.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol69_zps4dbd89fd.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol70_zpsf2b86622.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol71_zps8ed37ac2.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol72_zps7df938d0.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol73_zps3947109d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol74_zps7a24045d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol75_zpsc2f0de60.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol76_zpscfc94dba.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol77_zps2584e2fc.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol78_zps4f04edfc.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol79_zpsa2a9acee.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol80_zps18fb8267.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol81_zps9f13b5d9.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol82_zps61ed35f2.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol83_zpsb2b53e15.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol84_zps5d7a4848.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol85_zpsd7f827ab.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol86_zps37f33121.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol87_zps3415d7df.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol88_zps51bc0d37.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol89_zps515429cc.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol90_zpsfaa88c16.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol91_zps9f5ba563.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol92_zpsf32843f2.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol93_zps326f1ce6.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol94_zpsc0192962.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol95_zpsb33924b1.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol96_zpsef094fa5.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol97_zpsabed24f3.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol98_zpsf5585abe.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol99_zps2571add4.png~original","PhotoObject/StickyLove"));
        // ol100 sits at index 99, the last position where index equals number minus one.
        photos.add(new ObjPhoto("/ol100_zps415e8efb.png~original","PhotoObject/StickyLove"));
        // The numbering goes from ol100 straight to ol102, so ol102 sits at index 100, directly
        // after ol100. From here to the end of the ol run, an entry's index is its number minus
        // two.
        photos.add(new ObjPhoto("/ol102_zpsc1e3bf9d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol103_zps9381321d.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol104_zps92860823.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol105_zpsccd5e927.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol106_zps72064d04.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol107_zps2346bc86.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol108_zpsed0d4dbc.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol109_zpsffde5b97.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol110_zpsa5b79eba.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol111_zps9630842f.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol112_zpsbbf61f36.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol113_zpsa5396411.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol114_zps99b5c11c.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol115_zps1a1680ad.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol116_zpsd730b109.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol117_zpsc94d7191.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol118_zpsfbfaef07.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol119_zpsfb49ebb0.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol120_zps46dcc7d8.png~original","PhotoObject/StickyLove"));
        photos.add(new ObjPhoto("/ol121_zpsbb1b6b35.png~original","PhotoObject/StickyLove"));
        // ol122 sits at index 120. The ol part therefore holds 100 + 21 = 121 entries, not 122.
        photos.add(new ObjPhoto("/ol122_zps544b0d8a.png~original","PhotoObject/StickyLove"));

        // This second list uses the folder string "PhotoObject/StickyLove2" instead of the
        // "PhotoObject/StickyLove" used by the ol entries. It stays separate until the addAll
        // below, so the finished love bag holds entries with two different folder strings.
        List<ObjPhoto> photos2 = new ArrayList<ObjPhoto>();
        // After the merge, m1 becomes index 121 of the combined list. Any m entry lands at index
        // 120 plus its number, so m10 lands at 130.
        photos2.add(new ObjPhoto("/m1_zps9e16dc40.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m2_zps276487e4.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m3_zps6dc56fae.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m4_zps5f19bcb2.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m5_zpsf43aafbb.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m6_zps08040344.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m7_zps7ab3f037.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m8_zpsf0eba259.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m9_zpsa5206e56.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m10_zps5ad9b77a.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m11_zps8f73e3a8.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m12_zps64ee9cbd.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m13_zps9da4a803.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m14_zps88662bcc.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m15_zps8fd5066c.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m16_zps00e53b53.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m17_zps08ee147f.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m18_zpsd4e22fa3.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m19_zps3b7a5ad9.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m20_zpsf0582722.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m21_zps7ad231a1.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m22_zps782b5645.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m23_zps350b3a3f.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m24_zpsfe1607a7.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m25_zps63f5cecc.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m26_zpsabe66e93.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m27_zpsa3a67f45.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m28_zps9ba987b7.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m29_zps2e18d8b6.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m30_zps9c208c10.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m31_zps8af13cae.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m32_zps83050ea2.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m33_zps226de7fa.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m34_zpsa8ae481c.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m35_zps81852184.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m36_zps3d329ed8.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m37_zps6521bfcb.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m38_zps466cb937.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m39_zps5575401b.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m40_zps647b8eb4.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m41_zps2251295e.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m42_zpsd88e3f47.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m43_zps6dede1d8.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m44_zps4a27cd34.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m45_zps76ec01bb.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m46_zps5e61cd33.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m47_zps6a1e5937.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m48_zpsa1123d7c.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m49_zps58eec34f.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m50_zpsdd8fc2d1.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m51_zpseaf04ecf.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m52_zps7489c3f5.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m53_zpsa159c5b7.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m54_zps50e1a213.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m55_zps82af98a3.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m56_zpsa48aa6f3.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m57_zpsae97b8cd.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m58_zps4afd6356.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m59_zps31b8c70d.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m60_zps78714cb1.png~original","PhotoObject/StickyLove2"));
        photos2.add(new ObjPhoto("/m61_zps59f47db3.png~original","PhotoObject/StickyLove2"));
        // m62 is the last of 62 m entries; after the merge it sits at index 120 + 62 = 182, the
        // end of the combined list.
        photos2.add(new ObjPhoto("/m62_zps76288ad0.png~original","PhotoObject/StickyLove2"));
        // addAll appends every photos2 entry to the end of photos, in photos2's own order, so all
        // ol entries come before all m entries. This call comes before the ObjBag constructor so
        // the list is complete when it is passed in. photos2 itself is not given to ObjBag and is
        // not used again after this line.
        photos.addAll(photos2);
        // Same empty-state fallback as the other two bags, ic_launcher, passed as its own
        // argument.
        int imgForEmpty = R.drawable.ic_launcher;
        // Same error fallback, ic_launcher, kept as a separate argument from the empty fallback.
        int imgForError = R.drawable.ic_launcher;
        // The literal 183 is 121 ol entries plus 62 m entries, which matches photos.size() after
        // the addAll. Adding an ol or m entry, or moving entries between the two lists, changes
        // the total, and this number must be updated with it. "KEY_STICKY_LOVE" is the third key
        // string and differs from the flower and trace keys.
        loveBag = new ObjBag(tabIcon, photos,"KEY_STICKY_LOVE", imgForEmpty, imgForError,183);
    }
}
