package jp.quavirel.px01.stationtv.commonLib;

/**
 * 汎用的なユーティリティクラスです。
 */
public final class Utility {

	/**
	 * 値が null の場合に代替値を返します。
	 * @param value 値
	 * @param fallback value が null の場合に返す値
	 * @return value が null でなければ value、null ならば fallback
	 */
	public static final <T> T nvl(final T value, final T fallback) {
		return (value != null) ? value : fallback;
	}

	private Utility() {
	}
}
