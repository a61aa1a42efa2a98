package jp.quavirel.px01.stationtv.commonLib;

/**
 * 文字列を扱うためのユーティリティクラスです。
 */
public final class StringUtility {

	/**
	 * 文字列が null、空、または空白文字だけで構成されているかを判定します。
	 * @param value 判定する文字列
	 * @return null、空、または空白文字だけの場合は <code>true</code>
	 */
	public static final boolean isNullOrWhiteSpace(final String value) {

		if (value == null) {
			return true;
		}

		for (int i = 0; i < value.length(); i++) {
			if (!Character.isWhitespace(value.charAt(i))) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 文字列の先頭から指定した文字数を取得します。
	 * @param value 対象の文字列
	 * @param length 取得する文字数
	 * @return 先頭から length 文字までの文字列。value が null の場合は null
	 */
	public static final String left(final String value, final int length) {

		if ((value == null) || (value.length() <= length)) {
			return value;
		}

		return value.substring(0, length);
	}

	private StringUtility() {
	}
}
