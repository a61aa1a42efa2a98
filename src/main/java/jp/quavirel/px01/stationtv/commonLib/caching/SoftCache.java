package jp.quavirel.px01.stationtv.commonLib.caching;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 値を {@link SoftReference} で保持するキャッシュです。<br>
 * メモリが不足すると値は解放され、{@link #getValue(Object)} は null を返します。
 */
public final class SoftCache<K, V> {

	private final ConcurrentHashMap<K, SoftReference<V>> mMap = new ConcurrentHashMap<K, SoftReference<V>>();

	/**
	 * キーに対応する値を取得します。
	 * @param key キー
	 * @return 値。存在しないか解放された場合は null
	 */
	public final V getValue(final K key) {

		final SoftReference<V> reference = mMap.get(key);

		return (reference == null) ? null : reference.get();
	}

	/**
	 * キーに対応する値を設定します。
	 * @param key キー
	 * @param value 値
	 */
	public final void setValue(final K key, final V value) {
		mMap.put(key, new SoftReference<V>(value));
	}

	/**
	 * キーに対応する値を削除します。
	 * @param key キー
	 */
	public final void remove(final K key) {
		mMap.remove(key);
	}
}
