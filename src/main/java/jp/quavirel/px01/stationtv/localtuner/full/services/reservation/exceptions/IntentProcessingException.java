/*
 * Checked exception that carries only a message and reports that an Intent could not be processed.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.exceptions;

/**
 * Intent を処理できなかったことを表す例外です。
 */
public final class IntentProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 例外を生成します。
	 * @param message メッセージ
	 */
	public IntentProcessingException(final String message) {
		super(message);
	}
}
