package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

/**
 * プロセッサの基底クラスです。処理を {@link #onProcessIntent(Context, Intent)} に委ねます。
 */
abstract class IntentProcessorBase implements IIntentProcessor {

    @Override
    public final void process(Context context, Intent intent) {
        onProcessIntent(context, intent);
    }

    /**
     * Intent を処理します。
     * @param context Android Context
     * @param intent 処理する Intent オブジェクト
     */
    protected abstract void onProcessIntent(Context context, Intent intent);

    /**
     * Intent を送信方法に応じて送信します。
     * @see ReservationUtility#transfer(Context, IReservationConstant.IntentType, Intent)
     */
    protected final void transfer(Context context, IReservationConstant.IntentType type, Intent intent) {
        ReservationUtility.transfer(context, type, intent);
    }
}
