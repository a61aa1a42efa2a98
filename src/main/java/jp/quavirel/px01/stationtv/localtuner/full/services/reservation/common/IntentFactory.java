/*
 * Builds the Intents that the reservation code passes between its broadcast receiver, its
 * services, the alert activities, the launcher and an external EPG app. Each static method takes
 * the payload for one action and throws NullPointerException for a null required argument before
 * anything is built. It then writes the extras through IntentHelper, so a reader using the same
 * helper finds them under matching keys. All methods except the tuner-service and service-manager
 * builders stamp a Transition source. Intents for ReservationReceiver, CommonService and the alert
 * activities name their target class, while most notification intents carry only an action, and
 * the class holds no state.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Locale;

import jp.quavirel.px01.stationtv.commonLib.Utility;
import jp.quavirel.px01.stationtv.localtuner.full.service.AirTunerService;
import jp.quavirel.px01.stationtv.localtuner.full.services.manager.ServiceManager;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.CommonService;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.ReservationService;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.AlarmType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.FailState;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.receivers.ReservationReceiver;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views.AlertConflictActivity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views.AlertWatchActivity;

public final class IntentFactory {
    /**
     * Sets only the tuner-service action and a component for AirTunerService, resolved against the
     * given context by IntentHelper; unlike most builders here it does no null checks and adds no
     * transition source.
     */
    public static final Intent createTunerService(final Context context) {
        Intent intent = new Intent(IIntentConstant.ACTION_TUNER_SERVICE);
        IntentHelper.setComponent(intent, context, AirTunerService.class);
        return intent;
    }
    
    public static final Intent createServiceManager(final Context context) {
        // The action is written as a literal string here rather than taken from IIntentConstant,
        // so a receiver filtering on it must use exactly this text.
        Intent intent = new Intent("jp.quavirel.px01.stationtv.services.manager.intent.action.START_SERVICE_MANAGER");
        IntentHelper.setComponent(intent, context, ServiceManager.class);
        return intent;
    }
    
    /**
     * Produces an intent with no action or component whose only payload is the transition source;
     * the context is checked for null but not otherwise used.
     */
    public static final Intent createEmpty(final Context context, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent();
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Asks CommonService to show a toast with the given text, formatted with args when any are
     * passed, for the given duration, with the cancel flag passed through unchanged.
     */
    public static final Intent createShowToast(final Context context, final Transition transition,
            final int duration, final boolean cancel, final CharSequence text, final Object... args) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        // The locale comes from the current resource configuration; if the configuration is null,
        // the locale stays null and String.format then applies no localization.
        final Configuration config = context.getResources().getConfiguration();
        final Locale locale = (config == null) ? null : config.locale;
        // A null text becomes the empty string, so the toast intent always carries non-null text.
        String textString = Utility.nvl(text, "").toString();
        // Formatting runs only when at least one arg is given, e.g. text "Left %d" with args {3}
        // gives "Left 3". With no args the text is used as is, so a literal '%' in it is never
        // parsed as a format specifier.
        if (!((args == null) || (args.length <= 0))) {
            textString = String.format(locale, textString, args);
        }
        
        // The target class is set both in this constructor and again through
        // IntentHelper.setComponent below, and both name CommonService.
        Intent intent = new Intent(context, CommonService.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_SHOW_TOAST);
        IntentHelper.setTransitionSource(intent, transition);
        IntentHelper.setDuration(intent, duration);
        IntentHelper.setIsCancel(intent, cancel);
        IntentHelper.setText(intent, textString);
        IntentHelper.setComponent(intent, context, CommonService.class);
        return intent;
    }
    
    /**
     * Builds the same show-toast action as createShowToast but always sets cancel to true and
     * duration to -1, so CommonService treats it as a request to cancel a toast rather than show
     * one.
     */
    public static final Intent createCancelToast(final Context context, final Transition transition,
            final CharSequence text, final Object... args) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        // Unlike createShowToast, a null text stays null here and no locale lookup happens, so the
        // receiver may get no text at all, while a non-null text is formatted exactly as in
        // createShowToast.
        String textString = null;
        if (text != null) {
            final Configuration config = context.getResources().getConfiguration();
            final Locale locale = (config == null) ? null : config.locale;
            textString = Utility.nvl(text, "").toString();
            if (!((args == null) || (args.length <= 0))) {
                textString = String.format(locale, textString, args);
            }
        }
        
        Intent intent = new Intent(context, CommonService.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_SHOW_TOAST);
        IntentHelper.setTransitionSource(intent, transition);
        IntentHelper.setDuration(intent, -1);
        IntentHelper.setIsCancel(intent, true);
        IntentHelper.setText(intent, textString);
        IntentHelper.setComponent(intent, context, CommonService.class);
        return intent;
    }
    
    /**
     * Sends the terminate action straight to ReservationReceiver, with the transition source as
     * its only extra.
     */
    public static final Intent createTerminate(final Context context, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_TERMINATE);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Same shape as createTerminate but with the reentry action, so ReservationReceiver can tell
     * the two apart only by the action string.
     */
    public static final Intent createReentry(final Context context, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_REENTRY);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Builds the alarm intent for one reservation row, carrying the alarm kind and the failure
     * state; every enum argument is required, while rowId is passed through without range checks.
     */
    public static final Intent createAlarm(final Context context, final ReservationType type, final int rowId,
            final AlarmType alarmType, final FailState failState, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (type == null) {
            throw new NullPointerException("ReservationType Enum Object is null.");
        }
        if (alarmType == null) {
            throw new NullPointerException("AlarmType Enum Object is null.");
        }
        if (failState == null) {
            throw new NullPointerException("FailState Enum Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_ALARM);
        // The reservation type's enum name is stored as the intent's MIME type rather than as an
        // extra. Intent.filterEquals compares the type but not extras, so alarm intents for
        // different types stay distinct, while two with the same type and action compare equal
        // regardless of row id.
        intent.setType(type.name());
        IntentHelper.setRowId(intent, rowId);
        IntentHelper.setAlarmType(intent, alarmType);
        IntentHelper.setFailState(intent, failState);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Asks ReservationReceiver to check whether a reservation row may run, with isContinue telling
     * it whether this is a continuation; the type is again encoded as the MIME type.
     */
    public static final Intent createValidateForExecute(
            final Context context, final ReservationType type, final int rowId,
            final boolean isContinue, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (type == null) {
            throw new NullPointerException("ReservationType Enum Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_VALIDATE_FOR_EXECUTE);
        intent.setType(type.name());
        IntentHelper.setRowId(intent, rowId);
        IntentHelper.setIsContinue(intent, isContinue);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Full form of the execute request for ReservationReceiver; failState is not null-checked
     * here, unlike in createAlarm and createStopRecording.
     */
    public static final Intent createExecute(final Context context, final ReservationType type,
            final ReservationStartInfo info, final boolean isContinue, final int rowId,
            final FailState failState, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (type == null) {
            throw new NullPointerException("ReservationType Enum Object is null.");
        }
        if (info == null) {
            throw new NullPointerException("ReservationStartInfo Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_EXECUTE);
        intent.setType(type.name());
        IntentHelper.setStartInfo(intent, info);
        // isContinue is stored through the cancel-flag setter and the row id as decimal text, e.g.
        // rowId 42 becomes "42" and -1 becomes "-1". A reader must therefore use the matching
        // IntentHelper getters for the cancel flag and text to recover them, and parse the text
        // back to an int.
        IntentHelper.setIsCancel(intent, isContinue);
        IntentHelper.setText(intent, Integer.toString(rowId, 10));
        IntentHelper.setFailState(intent, failState);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Short form for callers with no specific row: it fills rowId with -1 and failState with
     * FailState.SUCCEED, then delegates to the full createExecute.
     */
    public static final Intent createExecute(final Context context, final ReservationType type,
            final ReservationStartInfo info, final boolean isContinue, final Transition transition) {
        return createExecute(
                context, type, info, isContinue,
                -1, FailState.SUCCEED, transition);
    }
    
    /**
     * Tells ReservationReceiver to stop the recording for a row, carrying why through failState,
     * which here must be non-null.
     */
    public static final Intent createStopRecording(final Context context,
            final int rowId, final FailState failState, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (failState == null) {
            throw new NullPointerException("FailState Enum Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationReceiver.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_STOP_RECORDING);
        IntentHelper.setRowId(intent, rowId);
        IntentHelper.setFailState(intent, failState);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Routes a delete request for reservation results to ReservationService; the row id list is
     * put under EXTRA_ROW_ID_LIST as given, so a null list is stored as null rather than rejected.
     */
    public static final Intent createDeleteReservationResultList(
            final Context context, final ArrayList<Integer> rowIdList, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, ReservationService.class); // explicitly specify class attribute.
        intent.setAction(IIntentConstant.ACTION_DELETE_RESERVATION_RESULT);
        intent.putIntegerArrayListExtra(IIntentConstant.EXTRA_ROW_ID_LIST, rowIdList);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Carries the same start info, continuation flag, row id text and start time as
     * createAlertWatch, but as an action-only intent with no component, so whichever component
     * matches the action receives it.
     */
    public static final Intent createNotifyPrepareForWatch(
            final Context context, final ReservationStartInfo info, final boolean isContinue, final int rowId,
            final Transition transition, final long dateTime) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (info == null) {
            throw new NullPointerException("ReservationStartInfo Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_NOTIFY_PREPARE_FOR_WATCH);
        IntentHelper.setStartInfo(intent, info);
        IntentHelper.setIsCancel(intent, isContinue);
        // As in createExecute, rowId is packed as decimal text and isContinue through the
        // cancel-flag setter, so readers must decode them the same way.
        IntentHelper.setText(intent, Integer.toString(rowId, 10));
        IntentHelper.setTransitionSource(intent, transition);
        // dateTime is stored as the start time with no checks, so any long value, including zero
        // or negative, passes through.
        IntentHelper.setStartDateTime(intent, dateTime);
        return intent;
    }
    
    /**
     * Announces that watching begins, with only the start info and transition source; like the
     * prepare notice it has no component set.
     */
    public static final Intent createNotifyBeginWatch(
            final Context context, final ReservationStartInfo info, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (info == null) {
            throw new NullPointerException("ReservationStartInfo Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_NOTIFY_BEGIN_WATCH);
        IntentHelper.setStartInfo(intent, info);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Reports a conflict for one row; isExecute travels through the cancel-flag setter, matching
     * createAlertConflict so both can be read the same way.
     */
    public static final Intent createNotifyConflict(final Context context,
            final int rowId, final boolean isExecute, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_NOTIFY_CONFLICT);
        // setFlags replaces any earlier flags with exactly NEW_TASK and CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentHelper.setRowId(intent, rowId);
        IntentHelper.setIsCancel(intent, isExecute);
        IntentHelper.setTransitionSource(intent, transition);
        // The component is set last, after the action and extras, so the returned intent always
        // targets ReservationService.
        IntentHelper.setComponent(intent, context, ReservationService.class); // explicit intent only.
        return intent;
    }
    
    /**
     * Needs no context, because it sets no component; it is a bare action with the transition
     * source for any listener matching the action.
     */
    public static final Intent createNotifyApplicationExited(final Transition transition) {
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_NOTIFY_APPLICATION_EXITED);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Opens AlertWatchActivity with the same payload as createNotifyPrepareForWatch. NEW_TASK lets
     * it be started from a service or receiver context, and CLEAR_TOP lets an existing instance be
     * reused instead of stacking a new one.
     */
    public static final Intent createAlertWatch(
            final Context context, final ReservationStartInfo info, final boolean isContinue, final int rowId,
            final Transition transition, final long dateTime) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (info == null) {
            throw new NullPointerException("ReservationStartInfo Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, AlertWatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentHelper.setStartInfo(intent, info);
        IntentHelper.setIsCancel(intent, isContinue);
        IntentHelper.setText(intent, Integer.toString(rowId, 10));
        IntentHelper.setTransitionSource(intent, transition);
        IntentHelper.setStartDateTime(intent, dateTime);
        return intent;
    }
    
    /**
     * Opens AlertConflictActivity for one row; isExecute is written through the cancel-flag
     * setter, so the activity reads it back with the matching getter.
     */
    public static final Intent createAlertConflict(
            final Context context, final int rowId, final boolean isExecute, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(context, AlertConflictActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentHelper.setRowId(intent, rowId);
        IntentHelper.setIsCancel(intent, isExecute);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Builds on createLauncher, so the checks there repeat here and the transition source is
     * already set when the start info is added.
     */
    public static final Intent createDisplayScreen(final Context context, final ReservationStartInfo info, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (info == null) {
            throw new NullPointerException("ReservationStartInfo Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = createLauncher(context, transition);
        // addFlags keeps whatever flags embodyLauncher placed on the intent, whereas setFlags
        // would drop them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentHelper.setStartInfo(intent, info);
        return intent;
    }
    
    /**
     * Starts from an empty intent and lets IntentHelper.embodyLauncher fill in the launch target
     * for this context; the transition source is added afterwards so it sits alongside whatever
     * the launcher setup wrote.
     */
    public static final Intent createLauncher(final Context context, final Transition transition) {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent();
        IntentHelper.embodyLauncher(context, intent);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Creates an intent for EPGApp in view-mode.
     * @param serviceId     Service ID of selected Service.
     * @param transition    Transition Source.
     * @return Intent for EPGApp in view-mode.
     */
    public static final Intent createGgmEpgAppView(final int serviceId, final Transition transition) {
        // Passing Integer.MIN_VALUE makes the three-argument overload skip the full-seg extra, so
        // the intent carries only EXTRA_GGM_SERVICE_ID.
        return createGgmEpgAppView(serviceId, Integer.MIN_VALUE, transition);
    }
    
    /**
     * Creates an intent for EPGApp in view-mode.
     * @param serviceId         Service ID of selected Service.
     * @param fullsegServiceId  Service ID of selected Full-seg Service, or Integer.MIN_VALUE for none.
     * @param transition        Transition Source.
     * @return Intent for EPGApp in view-mode.
     */
    public static final Intent createGgmEpgAppView(final int serviceId, final int fullsegServiceId, final Transition transition) {
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_GGM_EPGAPP_VIEW);
        // FLAG_ACTIVITY_NEW_TASK allows this activity intent to be started from a non-activity
        // context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IIntentConstant.EXTRA_GGM_SERVICE_ID, serviceId);
        // Integer.MIN_VALUE is the only value that is skipped. For example, serviceId 1024 with
        // fullsegServiceId 2048 puts both extras, while fullsegServiceId Integer.MIN_VALUE leaves
        // the full-seg key absent, so the receiver sees no key rather than a sentinel.
        if (fullsegServiceId != Integer.MIN_VALUE) {
            intent.putExtra(IIntentConstant.EXTRA_GGM_FULLSEG_SERVICE_ID, fullsegServiceId);
        }
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * Opens the EPG app's menu view; unlike the view builders it carries no service id, only the
     * transition source.
     */
    public static final Intent createGgmEpgAppMenuView(final Transition transition) {
        if (transition == null) {
            throw new NullPointerException("Transition Enum Object is null.");
        }
        
        Intent intent = new Intent(IIntentConstant.ACTION_GGM_EPGAPP_MENU_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentHelper.setTransitionSource(intent, transition);
        return intent;
    }
    
    /**
     * The private constructor keeps the class from being instantiated, so its methods are reached
     * only statically.
     */
    private IntentFactory() {
        // nop.
    }
    
}
