package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

/**
 * 1つのアクションの Intent を処理するプロセッサです。
 */
interface IIntentProcessor {

    /**
     * Intent を処理します。
     * @param context Android Context
     * @param intent 処理する Intent オブジェクト
     */
    void process(Context context, Intent intent);
}
