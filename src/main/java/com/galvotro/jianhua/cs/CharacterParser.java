/*
 * Singleton that turns Chinese text into lowercase, toneless pinyin with pinyin4j, one character
 * at a time. The shared output format is set once, in the private constructor.
 */
package com.galvotro.jianhua.cs;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音，用于联系人按首字母排序
 */
public class CharacterParser {

	private static CharacterParser characterParser = new CharacterParser();
	private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public static CharacterParser getInstance() {
		return characterParser;
	}

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	//取得词语的拼音，非汉字原样保留
	public String getSelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		// Each character adds its first pinyin reading, so a character with several readings
		// always uses index 0. When pinyin4j returns nothing or throws, the character itself is
		// added. The readings are joined with no separator, and a null input throws.
		for (char c : chs.toCharArray()) {
			String[] py = null;
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				py = null;
			}
			if (py != null && py.length > 0) buffer.append(py[0]);
			else buffer.append(c);
		}
		return buffer.toString();
	}
}
