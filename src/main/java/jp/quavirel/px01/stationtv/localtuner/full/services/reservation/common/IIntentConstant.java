/*
 * Shared string constants for Intent actions and extra keys, plus int request codes, used to route
 * Intents to and within the reservation services. Every field is implicitly public static final,
 * including those declared without static. The keys follow three naming styles: full names under
 * the services.reservation.intent prefix, tuner-service actions under the
 * localtuner.full.service.intent prefix, and bare names such as ACTION_EPGAPP_VIEW or
 * EXTRA_SERVICE_ID. ReservationService tests actions with String.contains, so a new action must
 * not contain the full string of NOTIFY_PREPARE_FOR_WATCH, NOTIFY_BEGIN_WATCH or
 * START_FOREGROUND_SERVICE_RESERVATION.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

/**
 * IIntentConstant
 */
public interface IIntentConstant {

	/**
	 * アラーム・マネージャに指定されました。通知アラームが発火したことを表します。
	 */
	public static final String	ACTION_ALARM = "jp.quavirel.px01.stationtv.services.reservation.intent.action.ALARM";

	/**
	 * 予約削除の結果を通知するアクションです。
	 */
	public static final String	ACTION_DELETE_RESERVATION_RESULT = "jp.quavirel.px01.stationtv.services.reservation.intent.action.DELETE_RESERVATION_RESULT";

	/**
	 * 予約自動実行処理を開始するにあたっての再検証作業を、アプリケーションに指示します。
	 */
	public static final String	ACTION_VALIDATE_FOR_EXECUTE = "jp.quavirel.px01.stationtv.services.reservation.intent.action.VALIDATE_FOR_EXECUTE";

	/**
	 * 予約自動実行処理の開始が許可されたことを、検証完了通知に対する応答としてアプリケーションに指示します。
	 */
	public static final String	ACTION_EXECUTE = "jp.quavirel.px01.stationtv.services.reservation.intent.action.EXECUTE";

	/**
	 * アプリケーションが終了したことを通知します。
	 */
	public static final String	ACTION_NOTIFY_APPLICATION_EXITED = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_APPLICATION_EXITED";

	/**
	 * 予約自動実行処理の開始を促す通知です。設定された時刻にアラーム・マネージャより送出されます。
	 */
	public static final String	ACTION_NOTIFY_PREPARE_FOR_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_PREPARE_FOR_WATCH";

	/**
	 * 視聴開始を通知します。
	 */
	public static final String	ACTION_NOTIFY_BEGIN_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_BEGIN_WATCH";

	/**
	 * 予約自動実行処理を終了します。
	 */
	public static final String	ACTION_TERMINATE = "jp.quavirel.px01.stationtv.services.reservation.intent.action.TERMINATE";

	/**
	 * 予約の競合を検知したことを通知します。
	 */
	public static final String	ACTION_NOTIFY_CONFLICT = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_CONFLICT";

	/**
	 * 保留中の録画の開始を通知します。
	 */
	public static final String	ACTION_NOTIFY_START_PENDING_RECORDING = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_START_PENDING_RECORDING";

	/**
	 * 録画の停止を通知します。
	 */
	public static final String	ACTION_NOTIFY_STOP_RECORDING = "jp.quavirel.px01.stationtv.services.reservation.intent.action.NOTIFY_STOP_RECORDING";

	/**
	 * 録画を終了させることを表します。
	 */
	public static final String	ACTION_STOP_RECORDING = "jp.quavirel.px01.stationtv.services.reservation.intent.action.STOP_RECORDING";

	/**
	 * チューナーサービスのフォアグラウンド状態を解除させることを表します。
	 */
	public static final String	ACTION_STOP_FOREGROUND_TUNERSERVICE = "jp.quavirel.px01.stationtv.localtuner.full.service.intent.action.STOP_FOREGROUND_TUNERSERVICE";

	/**
	 * 予約の再登録を表します。
	 */
	public static final String	ACTION_REENTRY = "jp.quavirel.px01.stationtv.services.reservation.intent.action.REENTRY";

	/**
	 * チューナーサービスをフォアグラウンドサービスとして起動させることを表します。
	 */
	public static final String	ACTION_START_FOREGROUND_SERVICE_TUNERSERVICE = "jp.quavirel.px01.stationtv.localtuner.full.service.intent.action.START_FOREGROUND_SERVICE_TUNERSERVICE";

    // 予約サービスを強制的に起動させる
	public static final String	ACTION_START_FOREGROUND_SERVICE_RESERVATION = "jp.quavirel.px01.stationtv.services.reservation.intent.action.START_FOREGROUND_SERVICE_RESERVATION";
    // ReservationServiceから自分自身へTOASTを出す
	public static final String	ACTION_SHOW_TOAST = "jp.quavirel.px01.stationtv.services.reservation.intent.action.SHOW_TOAST";

    // チューナーサービスの Messenger 取得用アクション
	public static final String	ACTION_TUNER_SERVICE	= "ACTION_GET_PX01TUNER_SERVICE_MESSENGER";
	
	/**
	 * GgmAppViewService用のIntent検知用アクション名です。<br />
	 * アクション名：番組表画面の表示指示
	 */
	public final String	ACTION_GGM_EPGAPP_VIEW	= "ACTION_EPGAPP_VIEW";

	/**
	 * GgmAppViewService用のIntent検知用アクション名です。<br />
	 * アクション名：番組表個別操作画面の表示指示
	 */
	public final String	ACTION_GGM_EPGAPP_MENU_VIEW	= "ACTION_EPGAPP_MENU_VIEW";

	/**
	 * GgmAppViewService用のIntent検知用アクション名です。
	 */
	public final String	ACTION_GGM_DTV_VIEW	= "ACTION_DTV_VIEW";

	/**
	 * GgmAppViewService用のIntent検知用アクション名です。<br />
	 * アクション名：予約一覧の表示指示
	 */
	public final String	ACTION_GGM_DTV_RESERVATION_LIST	= "ACTION_DTV_RESERVATION_LIST";

	/**
	 * GgmAppViewService用のIntent検知用アクション名です。<br />
	 * アクション名：予約詳細画面の表示指示
	 */
	public final String	ACTION_GGM_DTV_RESERVATION_DETAILS	= "ACTION_DTV_RESERVATION_DETAILS";


	/**
	 * GGMからの操作により起動されたActivityかを判断するためのフラグです。
	 */
	public final String	EXTRA_START_ACTIVITY_FROM_GGM		= "jp.quavirel.px01.stationtv.services.reservation.intent.extra.START_ACTIVITY_FROM_GGM";
	
	/** Alarmからの通知区分を示します。<br>通知による呼び出しが予約開始なのか、終了なのか、など */
	public static final String	EXTRA_ALARM_TYPE = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.ALARM_TYPE";

	/**
	 * 視聴予定のチャンネル情報が格納されます。
	 */
	public static final String	EXTRA_CHANNEL_ID_FOR_PROGRAM = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.CHANNEL_ID_FOR_PROGRAM";

	/**
	 * 受信対象となったチャンネル情報が格納されます。
	 */
	public static final String	EXTRA_CHANNEL_ID_FOR_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.CHANNEL_ID_FOR_WATCH";

	/**
	 * 受信対象となったサービス情報が格納されます。
	 */
	public static final String	EXTRA_SERVICE_ID_FOR_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.SERVICE_ID_FOR_WATCH";

	/**
	 * 受信対象となったチャンネル番号が格納されます。
	 */
	public static final String	EXTRA_CHANNEL_NO_FOR_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.CHANNEL_NO_FOR_WATCH";

	/**
	 * 受信対象のサブチャンネル情報が格納されます。
	 */
	public static final String	EXTRA_SUB_CHANNEL_ID_FOR_WATCH = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.SUB_CHANNEL_ID_FOR_WATCH";

	/**
	 * 整合性検証あるいは直前チェックが失敗したときの、失敗箇所に応じた識別子が格納されます。
	 */
	public static final String	EXTRA_FAIL_STATE = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.FAIL_STATE";

	/**
	 * 予約開始情報を格納するためのキーです。
	 */
	public static final String	EXTRA_RESERVATION_START_INFO = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.RESERVATION_START_INFO";

	/**
	 * 予約エンティティを格納するためのキーです。
	 */
	public static final String	EXTRA_RESERVATION_ENTITY = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.RESERVATION_ENTITY";

	/**
	 * テキストを格納するためのキーです。
	 */
	public static final String	EXTRA_TEXT = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.TEXT";

	/**
	 * 直前チェック画面から続けるのか、キャンセルするのかの識別子が格納されます。
	 */
	public static final String	EXTRA_IS_CANCEL = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.IS_CANCEL";

	/**
	 * 直前チェック画面において、録画を継続するのかの識別子が格納されます。
	 */
	public static final String	EXTRA_IS_CONTINUE = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.IS_CONTINUE";

	/**
	 * 録画中受信であることを示す
	 */
	public static final String	EXTRA_RECEIVE_WHILE_RUNNING = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.EXTRA_RECEIVE_WHILE_RUNNING";

	/**
	 * 番組開始時刻を格納する
	 */
	public static final String	EXTRA_START_DATE_TIME = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.EXTRA_START_DATE_TIME";

	/**
	 * 番組の開始予定時刻と現在時刻の間隔です。
	 */
	public static final String	EXTRA_DURATION = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.DURATION";

	/**
	 * ReservationDto の ID 用キーです。 
	 */
	public static final String	EXTRA_ROW_ID = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.ROW_ID";

	/**
	 * ReservationDto の ID リスト 用キーです。 
	 */
	public static final String	EXTRA_ROW_ID_LIST = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.ROW_ID_LIST";

	/**
	 * アプリケーションが起動された元の識別子が格納されます。
	 */
	public static final String	EXTRA_TRANSITION_SOURCE = "jp.quavirel.px01.stationtv.services.reservation.intent.extra.TRANSITION_SOURCE";

	/**
	 * Fullshell側で有効とすべきかどうかが保持されるものです。
	 */
	public static final String	EXTRA_IS_AREA_BROADCASTING = "EXTRA_IS_AREA_BROADCASTING";

	/**
	 * Fullshell側で利用中の放送信号形式が保持されるものです。
	 */
	public static final String	EXTRA_AREA_BROADCASTING_SIGNAL_FORMAT = "EXTRA_AREA_BROADCASTING_SIGNAL_FORMAT";
	
	/**
	 * 通知に使用する RequestCode
	 */
	public static final int		RECEPTION_NOTIFICATION_REQUEST_CODE = 1;

	/**
	 * 通知に使用する RequestCode
	 */
	public static final int		RESERVATION_NOTIFICATION_REQUEST_CODE = 2;
	
	/**
	 * 通知に使用する RequestCode
	 */
	public static final int		WARNING_NOTIFICATION_REQUEST_CODE = 3;
	
	/**
	 * アラームに使用する RequestCode
	 */
	public static final int		ALARM_MANAGER_REQUEST_CODE = 0;

	/**
	 * GgmAppViewServiceのパッケージIDです。<br />
	 */
	public final String	PACKAGE_GGM_EPGAPP	= "com.uievolution.gguide.android";

	/**
	 * GGM側から通知されるサービスIDが格納されます。
	 */
	public static final String	EXTRA_GGM_SERVICE_ID = "EXTRA_SERVICE_ID";

	/**
	 * Bare key, like the other GGM extras. Extras are looked up by exact string, so the value must
	 * match the name the sending side uses, character for character. Renaming the field leaves the
	 * key unchanged, while editing the string changes what is read.
	 */
	public static final String	EXTRA_GGM_RESERVATION_CHANNEL_NO = "EXTRA_RESERVATION_CHANNEL_NO";

	/**
	 * The field names carry a GGM_ prefix that the key strings lack.
	 */
	public static final String	EXTRA_GGM_RESERVATION_START_DATE = "EXTRA_RESERVATION_START_DATE";

	/**
	 * Pairs with EXTRA_GGM_RESERVATION_START_DATE. Both are bare names, so a lookup with the
	 * prefixed EXTRA_START_DATE_TIME key would not find either value.
	 */
	public static final String	EXTRA_GGM_RESERVATION_END_DATE = "EXTRA_RESERVATION_END_DATE";

	/**
	 * As a compile-time constant, its value is inlined into the classes that read it, so a changed
	 * string reaches them only when they are recompiled.
	 */
	public static final String	EXTRA_GGM_RESERVATION_PROGRAM_NAME = "EXTRA_RESERVATION_PROGRAM_NAME";

	/**
	 * Unlike EXTRA_ALARM_TYPE, which carries the full reservation intent prefix, this type key is
	 * bare. The two are distinct keys, and a value put under one is not visible under the other.
	 */
	public static final String	EXTRA_GGM_RESERVATION_TYPE = "EXTRA_RESERVATION_TYPE";

	/**
	 * 予約対象のサービスIDを設定するための要素名称です。
	 */
	public static final String	EXTRA_GGM_RESERVATION_SERVICE_ID = "EXTRA_RESERVATION_SERVICE_ID";

	/**
	 * 予約対象のフルセグのサービスIDが格納されます。
	 */
	public static final String	EXTRA_GGM_RESERVATION_FULLSEG_SERVICE_ID = "EXTRA_RESERVATION_FULLSEG_SERVICE_ID";

	/**
	 * GGM側から通知される地域フラグが格納されます。
	 */
	public static final String	EXTRA_GGM_AREA_FLAG = "EXTRA_AREA_FLAG";

	/**
	 * 予約対象のサービス番号を設定するための要素名称です。
	 */
	public static final String	EXTRA_GGM_RESERVATION_SERVICE_NO = "EXTRA_RESERVATION_SERVICE_NO";

	/**
	 * 予約対象のフルセグのイベントIDが格納されます。
	 */
	public static final String	EXTRA_GGM_RESERVATION_FULLSEG_EVENT_ID = "EXTRA_RESERVATION_FULLSEG_EVENT_ID";

	/** GGM側から通知される放送信号形式IDが格納されます。 */
	public static final String	EXTRA_GGM_BROADCAST_SIGNAL_FORMAT = "EXTRA_BROADCAST_SIGNAL_FORMAT";

	/**
	 * フルセグ時のサービスIDが格納されます。
	 */
	public static final String	EXTRA_GGM_FULLSEG_SERVICE_ID = "EXTRA_FULLSEG_SERVICE_ID";

	/**
	 * View処理対象のチャンネル情報が格納されます。
	 */
	public static final String	EXTRA_GGM_VIEW_CHANNEL_NO = "EXTRA_VIEW_CHANNEL_NO";

	/**
	 * View処理対象のサービスID情報が格納されます。
	 */
	public static final String	EXTRA_GGM_VIEW_SERVICE_ID = "EXTRA_VIEW_SERVICE_ID";

	/**
	 * View処理対象のフルセグのサービスIDが格納されます。
	 */
	public static final String	EXTRA_GGM_VIEW_FULLSEG_SERVICE_ID = "EXTRA_VIEW_FULLSEG_SERVICE_ID";

	/**
	 * View処理対象のサービス番号が格納されます。
	 */
	public static final String	EXTRA_GGM_VIEW_SERVICE_NO = "EXTRA_VIEW_SERVICE_NO";

}
