/*
 * Dispatches an incoming intent to its processor. Both arguments are checked for null, and the
 * action string selects a processor from IntentProcessorFactory. A missing processor becomes an
 * IntentProcessingException that names the action.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.exceptions.IntentProcessingException;

/**
 * Intent のアクションに対応するプロセッサで Intent を処理します。
 */
public final class IntentContext {

    /**
     * Intent のアクションに対応するプロセッサで Intent を処理します。
     * @param context Android Context
     * @param intent 処理する Intent オブジェクト
     * @throws IntentProcessingException アクションに対応するプロセッサが無い場合
     * @throws IllegalArgumentException アクションが null または空白の場合
     */
    public static final void processIntent(final Context context, final Intent intent) throws IntentProcessingException {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (intent == null) {
            throw new NullPointerException("Intent Object is null.");
        }

        final IIntentProcessor processor = IntentProcessorFactory.getOrCreateProcessor(intent.getAction());
        if (processor == null) {
            throw new IntentProcessingException(String.format(Locale.getDefault(),
                    "IntentProcessor is not found. (action = [%1$s])", intent.getAction()));
        }

        // Exceptions thrown by the processor are not caught here and pass straight to the caller.
        processor.process(context, intent);
    }

    private IntentContext() {
    }
}
