/*
 * Maps an intent action string to the processor that handles it, and caches each processor so a
 * repeated action reuses one instance. getOrCreateProcessor rejects blank actions and checks the
 * soft cache. On a miss it calls createProcessor, which tests the action against a fixed sequence
 * of constants, some gated by AppGeneralSetting flags. It then tests the action against two arrays
 * of platform broadcast actions. The first match wins, and an action that matches nothing yields
 * null, which is not cached.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Intent;

import java.util.Arrays;

import jp.quavirel.px01.stationtv.commonLib.StringUtility;
import jp.quavirel.px01.stationtv.commonLib.caching.SoftCache;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;

final class IntentProcessorFactory {
    /**
     * Platform broadcasts for clock, time zone, date, package replacement and boot, all mapped to
     * SystemReentryIntentProcessor. Their order here does not matter because createProcessor sorts
     * the array before searching it.
     */
    private static final String[] sSystemReentryActions = new String[] {
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_BOOT_COMPLETED
    };

    /**
     * Platform reboot and shutdown broadcasts, both mapped to SystemShutdownIntentProcessor.
     */
    private static final String[] sSystemShutdownActions = new String[] {
            Intent.ACTION_REBOOT,
            Intent.ACTION_SHUTDOWN,
    };

    /**
     * Processors keyed by action. Only non-null processors are stored, so an action with no
     * handler is re-tested on every call.
     */
    private static final SoftCache<String, IIntentProcessor> sProcessorCache = new SoftCache<String, IIntentProcessor>();

    /**
     * Returns the cached or newly built processor, or null when nothing matches. Throws
     * IllegalArgumentException for a null, empty or whitespace-only action. A cached processor is
     * returned without rechecking the settings that gated its creation.
     */
    static final IIntentProcessor getOrCreateProcessor(String action) {
        if (StringUtility.isNullOrWhiteSpace(action))
            throw new IllegalArgumentException("Action is null or empty.");

        IIntentProcessor processor = sProcessorCache.getValue(action);
        if (processor == null) {
            sProcessorCache.remove(action);
            processor = createProcessor(action);

            if (processor != null)
                sProcessorCache.setValue(action, processor);
        }

        return (processor);
    }

    private static final IIntentProcessor createProcessor(String action) {
        IIntentProcessor processor = null;

        // The do-while(false) lets each match break straight to the single return, so the checks
        // run in order and processor stays null if none matches.
        do {
            if (IIntentConstant.ACTION_SHOW_TOAST.equals(action)) {
                processor = new ShowToastIntentProcessor();
                break;
            }
            if (IIntentConstant.ACTION_TERMINATE.equals(action)) {
                processor = new TerminateIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_REENTRY.equals(action)) {
                processor = new ReentryIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_ALARM.equals(action)) {
                processor = new AlarmIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_VALIDATE_FOR_EXECUTE.equals(action)) {
                processor = new ValidateForExecuteIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_EXECUTE.equals(action)) {
                processor = new ExecuteIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_STOP_RECORDING.equals(action)) {
                processor = new StopRecordingIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_DELETE_RESERVATION_RESULT.equals(action)) {
                processor = new DeleteReservationResultIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_BEGIN_WATCH.equals(action)) {
                processor = new NotifyBeginWatchIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_PREPARE_FOR_WATCH.equals(action)) {
                processor = new NotifyPrepareWatchIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_CONFLICT.equals(action)) {
                processor = new NotifyConflictIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_APPLICATION_EXITED.equals(action)) {
                processor = new NotifyApplicationExitedIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_STOP_RECORDING.equals(action)) {
                processor = new NotifyStopRecordingIntentProcessor();
                break;
            }

            if (IIntentConstant.ACTION_NOTIFY_START_PENDING_RECORDING.equals(action)) {
                processor = new NotifyStartPendingRecordingIntentProcessor();
                break;
            }

            // The view action is accepted only while the cooperation flag is on; otherwise the
            // action falls through to the later checks.
            if (IIntentConstant.ACTION_GGM_DTV_VIEW.equals(action) && AppGeneralSetting.getInstance().getEnableGGuideCooperation()) {
                processor = new GGuideDtvViewIntentProcessor();
                break;
            }

            if ("jp.co.sharp.android.oneseg.view.action.RUN".equals(action)) {
                processor = new Vendor01RunIntentProcessor();
                break;
            }

            // The next four actions are handled only while recording is enabled, whereas the view
            // and run actions above are handled regardless of this flag.
            if (AppGeneralSetting.getInstance().getEnableRecording()) {
                if (IIntentConstant.ACTION_GGM_DTV_RESERVATION_DETAILS.equals(action) && AppGeneralSetting.getInstance().getEnableGGuideCooperation()) {
                    processor = new GGuideDtvReservationDetailsIntentProcessor();
                    break;
                }

                if (IIntentConstant.ACTION_GGM_DTV_RESERVATION_LIST.equals(action) && AppGeneralSetting.getInstance().getEnableGGuideCooperation()) {
                    processor = new GGuideDtvReservationListIntentProcessor();
                    break;
                }

                if ("jp.co.sharp.android.oneseg.reservation.action.INSERT".equals(action)) {
                    processor = new Vendor01InsertIntentProcessor();
                    break;
                }

                if ("jp.co.sharp.android.oneseg.reservation.action.VIEW".equals(action)) {
                    processor = new Vendor01ViewIntentProcessor();
                    break;
                }
            }

            // binarySearch needs a sorted array, so the array is sorted in place first, and a
            // non-negative index means the action is listed. For example,
            // Intent.ACTION_BOOT_COMPLETED, if no earlier constant matched it, is found here.
            Arrays.sort(sSystemReentryActions);
            int index = Arrays.binarySearch(sSystemReentryActions, action);
            if (index >= 0) {
                processor = new SystemReentryIntentProcessor();
                break;
            }

            // Same sorted search for shutdown actions: Intent.ACTION_SHUTDOWN gets a negative
            // index above and is found here.
            Arrays.sort(sSystemShutdownActions);
            index = Arrays.binarySearch(sSystemShutdownActions, action);
            if (index >= 0) {
                processor = new SystemShutdownIntentProcessor();
                break;
            }

        } while (false);

        return (processor);
    }

    /**
     * Only static methods are exposed, so no instances are made.
     */
    private IntentProcessorFactory() { }
}
