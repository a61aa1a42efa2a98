package jp.quavirel.px01.stationtv.commonLib;

/**
 * 処理を委譲するためのインターフェースをまとめたものです。
 */
public interface IDelegate {

	/**
	 * 引数も戻り値もない処理を表します。
	 */
	public interface IAction {

		/**
		 * 処理を実行します。
		 */
		void invoke();
	}
}
