package jp.quavirel.px01.stationtv.common;

/**
 * ビルドごとに使用するリソースIDを解決するクラスです。<br>
 * このビルドには差し替えるリソースが無いため、同じIDを返します。
 */
public final class ResourceResolver {

	/**
	 * このビルドで使用するリソースIDを取得します。
	 * @param resId リソースID
	 * @return このビルドで使用するリソースID
	 */
	public static final int getId(final int resId) {
		return resId;
	}

	private ResourceResolver() {
	}
}
