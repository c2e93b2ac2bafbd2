/*
 * Builds the fixed catalogue of message-sticker choices as ObjSMS entries, each pairing two
 * drawable resource ids with a colour. getMessages creates a new list on every call and fills it
 * in a fixed order, so list positions stay the same from one call to the next.
 */
package com.evritor.data;

import android.graphics.Color;

import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;

import java.util.ArrayList;
import java.util.List;

public class DataMes {
	/**
	 * Returns 79 entries: index 0 is the first add below and index 78 is the last. Each call
	 * allocates a new ArrayList, so a caller can add, remove or reorder items without changing
	 * what later callers receive.
	 */
	public static List<ObjSMS> getMessages() {
		List<ObjSMS> smsList = new ArrayList<ObjSMS>();
		// Index 0 pairs its first resource with R.drawable.none instead of a numbered second
		// drawable, and uses white. It is the only entry that does not follow the sms_pN / smsN
		// pairing.
		smsList.add(new ObjSMS(R.drawable.ico_no_messspng, R.drawable.none, Color.WHITE));
		// From here on, each entry pairs sms_pN with the smsN of the same suffix, so a new pair
		// needs both resources with matching names. The order of the adds, not the suffix, sets
		// the index.
		smsList.add(new ObjSMS(R.drawable.sms_p82, R.drawable.sms82, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p83, R.drawable.sms83, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p84, R.drawable.sms84, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p85, R.drawable.sms85, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p86, R.drawable.sms86, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p87, R.drawable.sms87, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p88, R.drawable.sms88, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p89, R.drawable.sms89, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p90, R.drawable.sms90, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p91, R.drawable.sms91, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p92, R.drawable.sms92, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p93, R.drawable.sms93, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p94, R.drawable.sms94, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p95, R.drawable.sms95, Color.BLACK));
		// The suffixes are not in numeric order: 128 and 129 follow 95, and then comes a run from
		// the sixties and forties. A caller that selects by index gets whatever sits at that
		// position, so inserting a line shifts every later index by one.
		smsList.add(new ObjSMS(R.drawable.sms_p128, R.drawable.sms128, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p129, R.drawable.sms129, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p62, R.drawable.sms62, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p63, R.drawable.sms63, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p64, R.drawable.sms64, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p65, R.drawable.sms65, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p66, R.drawable.sms66, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p61, R.drawable.sms61, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p43, R.drawable.sms43, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p47, R.drawable.sms47, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p46, R.drawable.sms46, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p45, R.drawable.sms45, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p42, R.drawable.sms42, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p28, R.drawable.sms28, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p30, R.drawable.sms30, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p31, R.drawable.sms31, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p33, R.drawable.sms33, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p35, R.drawable.sms35, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p38, R.drawable.sms38, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p39, R.drawable.sms39, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p40, R.drawable.sms40, Color.BLACK));
		// This is index 36, and apart from index 0 it is the only entry given Color.WHITE instead
		// of Color.BLACK.
		smsList.add(new ObjSMS(R.drawable.sms_p2, R.drawable.sms2, Color.WHITE));
		smsList.add(new ObjSMS(R.drawable.sms_p4, R.drawable.sms4, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p5, R.drawable.sms5, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p7, R.drawable.sms7, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p8, R.drawable.sms8, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p9, R.drawable.sms9, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p12, R.drawable.sms12, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p13, R.drawable.sms13, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p15, R.drawable.sms15, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p18, R.drawable.sms18, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p19, R.drawable.sms19, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p20, R.drawable.sms20, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p21, R.drawable.sms21, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p22, R.drawable.sms22, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p23, R.drawable.sms23, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p25, R.drawable.sms25, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p26, R.drawable.sms26, Color.BLACK));
		// Suffixes 36 and 37 sit here, away from 35 and 38 earlier in the list, so looking an
		// entry up by suffix is not the same as looking it up by position.
		smsList.add(new ObjSMS(R.drawable.sms_p36, R.drawable.sms36, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p37, R.drawable.sms37, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p67, R.drawable.sms67, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p69, R.drawable.sms69, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p71, R.drawable.sms71, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p72, R.drawable.sms72, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p73, R.drawable.sms73, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p74, R.drawable.sms74, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p75, R.drawable.sms75, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p76, R.drawable.sms76, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p77, R.drawable.sms77, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p79, R.drawable.sms79, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p80, R.drawable.sms80, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p81, R.drawable.sms81, Color.BLACK));
		// The last run, indices 67 to 78, holds suffixes above 100. Removing any entry here still
		// shifts only the indices after it.
		smsList.add(new ObjSMS(R.drawable.sms_p101, R.drawable.sms101, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p106, R.drawable.sms106, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p107, R.drawable.sms107, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p114, R.drawable.sms114, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p115, R.drawable.sms115, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p116, R.drawable.sms116, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p117, R.drawable.sms117, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p118, R.drawable.sms118, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p119, R.drawable.sms119, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p122, R.drawable.sms122, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p124, R.drawable.sms124, Color.BLACK));
		smsList.add(new ObjSMS(R.drawable.sms_p127, R.drawable.sms127, Color.BLACK));
		// The list is returned as is, with no copy or unmodifiable wrapper applied.
		return smsList;
	}
}
