package jp.quavirel.px01.stationtv.common;

/**
 * 型情報を解決するためのクラスです。
 */
public final class ClassResolver {

	/**
	 * 配列の要素の型を取得します。
	 * @param array 型を取得する配列 (空でもかまいません)
	 * @return 要素の型
	 */
	@SuppressWarnings("unchecked")
	public static final <T> Class<T> getType(final T[] array) {

		if (array == null) {
			throw new NullPointerException("Array Object is null.");
		}

		return (Class<T>) array.getClass().getComponentType();
	}

	private ClassResolver() {
	}
}
