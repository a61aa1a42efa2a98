package jp.co.quavirel.px01.AirTunerService.custom;

import android.net.Uri;
import android.provider.BaseColumns;

public class AirTunerDBTable {
	/**
	 * Every CONTENT_URI and every GetContentUri result in this class starts with this authority,
	 * so changing it moves all tables to another provider together.
	 */
	public static final String AUTHORITIY = "px01.stationtv.localtunerSv.provider";
	
	/**
	 * Channel table; its column names come from DataColumns, so renaming a constant changes both
	 * the create statement and any query that uses it.
	 */
	public static class Channel {
		// テーブル名
	   public static final String PATH = "channel";
	   
	   // CONTENT_URI
	   public static final Uri CONTENT_URI
	       = Uri.parse("content://" + AUTHORITIY + "/" + PATH);

	   public static Uri GetContentUri(String username) {
		   return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
	   }
	   
	   /**
	    * Column names for channel rows; _ID reuses the platform BaseColumns name, which Android
	    * cursor adapters expect as the row key.
	    */
	   public interface DataColumns {
		   // _ID
		   public static final String _ID = BaseColumns._ID;
		   
		   public static final String CHANNEL_ID = "channelId";
		   public static final String FREQUENCY = "frequency";
		   public static final String CHANNEL_NUMBER = "channelNumber";
		   public static final String BROADCAST_TYPE = "broadcastType";
		   public static final String CHANNEL_NAME = "channelName";
		   public static final String CHANNEL_NR = "channelNr";
		   public static final String ICON = "icon";
		   public static final String ICON_RESOLUTION = "iconResolution";
		   public static final String NETWORK_ID = "networkID";
		   public static final String TRANSPORT_STREAM_ID = "transportStreamID";
		   public static final String SERVICE_ID = "serviceID";
		   public static final String SERVICE_TYPE = "serviceType";
		   public static final String AFFILIATION_ID = "affiliationId";
		   public static final String AVAILABLE = "available";
		   public static final String UPNP_RELATION_URI = "upnpRelationUri";
		   public static final String REGION = "region";
		   public static final String AREA = "area";
		   public static final String PREFECTURE = "prefecture";
		   public static final String STATION_NAME = "stationName";
		}
	   
	   /**
	    * Creates the channel table with an autoincrementing integer key and one column per
	    * DataColumns constant in declaration order. It has no if-not-exists clause, so SQLite
	    * rejects it when the table already exists.
	    */
	   public static final String CREATE_TABLE_TEXT =
			   "create table " + PATH + "(" +
				    DataColumns._ID + " integer primary key autoincrement, " +
			   		DataColumns.CHANNEL_ID + " text, " +
			   		DataColumns.FREQUENCY + " integer, " +
			   		DataColumns.CHANNEL_NUMBER + " text, " +
			   		DataColumns.BROADCAST_TYPE + " integer, " +
			   		DataColumns.CHANNEL_NAME + " text, " +
			   		DataColumns.CHANNEL_NR + " integer, " +
			   		DataColumns.ICON + " text, " +
			   		DataColumns.ICON_RESOLUTION + " text, " +
			   		DataColumns.NETWORK_ID + " integer, " +
			   		DataColumns.TRANSPORT_STREAM_ID + " integer, " +
			   		DataColumns.SERVICE_ID + " integer, " +
			   		DataColumns.SERVICE_TYPE + " integer, " +
			   		DataColumns.AFFILIATION_ID + " text, " +
			   		DataColumns.AVAILABLE + " integer, " +
			   		DataColumns.UPNP_RELATION_URI + " text, " +
			   		DataColumns.REGION + " text, " +
			   		DataColumns.AREA + " text, " +
			   		DataColumns.PREFECTURE + " text, " +
			   		DataColumns.STATION_NAME + " text);";
	   
	}
	
	/**
	 * Reccontent table; it has no DataColumns interface, so its column names exist only as
	 * literals in CREATE_TABLE_TEXT and callers must spell them to match.
	 */
	public static class RecContent {
		// テーブル名
	   public static final String PATH = "reccontent";
	   
	   // CONTENT_URI
	   public static final Uri CONTENT_URI
	       = Uri.parse("content://" + AUTHORITIY + "/" + PATH);

	   /**
	    * Same per-user URI form as Channel.GetContentUri, ending in reccontent.
	    */
	   public static Uri GetContentUri(String username) {
		   return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
	   }
	   
	   /**
	    * Creates the reccontent table; title, the three genre columns, scheduledStartTime and
	    * scheduledEndTime use the same names as the Event columns, and stationName uses the same
	    * name as the Channel column.
	    */
	   public static final String CREATE_TABLE_TEXT =
			   "create table " + PATH + "(" +
				    "_id integer primary key autoincrement, " +
			   		"title text, " +
			   		"contentUri text, " +
			   		"channelName text, " +
			   		"channelNr integer, " +
			   		"channelTableID text, " +
			   		"genre1 integer, " +
			   		"genre2 integer, " +
			   		"genre3 integer, " +
			   		"scheduledStartTime integer, " +
			   		"scheduledEndTime integer, " +
			   		"duration integer, " +
			   		"description text, " +
			   		"longDescription text, " +
			   		"rating integer, " +
			   		"videoComponentType integer, " +
			   		"audioComponentType integer, " +
			   		"captionInfo integer, " +
			   		"caProgramInfo integer, " +
			   		"caProgramInfoAvailable integer, " +
			   		"copyCount integer, " +
			   		"desiredRecordQuality text, " +
			   		"protection integer, " +
			   		"label text, " +
			   		"recordingState integer, " +
			   		"recordedState integer, " +
			   		"resumeOffset integer, " +
			   		"startOffset integer, " +
			   		"relationTag text, " +
			   		"relationSiteUri text, " +
			   		"thumbnail text, " +
			   		"stationName text, " +
			   		"fileType integer, " +
			   		"fileSize integer);";
	}
	
	/**
	 * Reservation table, whose column names appear only inside its create statement.
	 */
	public static class Reservation {
		// テーブル名
		public static final String PATH = "reservation";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		/**
		 * Same per-user URI form as the other tables, ending in reservation.
		 */
		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		/**
		 * Creates the reservation table; besides the autoincrement _id it has its own
		 * reservationId column, so each row holds two integer identifiers that the schema does not
		 * tie together.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"reservationId integer, " +
				"channelTableID text, " +
				"channelTableID2 text, " +
				"eventTableID text, " +
				"title text, " +
				"reservationType integer, " +
				"protection integer, " +
				"desiredRecordQuality text, " +
				"scheduledStartDateTime integer, " +
				"scheduledDuration integer, " +
				"repeatDayOfTheWeek integer, " +
				"totalDesiredRecordCount integer, " +
				"timeMigration integer, " +
				"scheduleState integer, " +
				"currentRecordCount integer, " +
				"failRecordCount integer, " +
				"failRecordState integer, " +
				"label text, " +
				"upnpRelationUri text, " +
				"reservationKind integer, " +
				"saveDirectoryPath text, " +
				"remoteNumber integer, " +
				"segmentType integer, " +
				"tracking integer, " +
				"trackingTime integer, " +
				"isEndTimeRemoved integer" +
			");";

	}
	
	/**
	 * Event table, which like Channel names its columns through DataColumns.
	 */
	public static class Event {
		// テーブル名
	   public static final String PATH = "event";
	   
	   // CONTENT_URI
	   public static final Uri CONTENT_URI
	       = Uri.parse("content://" + AUTHORITIY + "/" + PATH);

	   /**
	    * Per-user URI ending in event.
	    */
	   public static Uri GetContentUri(String username) {
		   return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
	   }
	   
	   /**
	    * Column names for event rows; CHANNEL_TABLE_ID is the same channelTableID string used in
	    * the reccontent and reservation tables.
	    */
	   public interface DataColumns {
		   // _ID
		   public static final String _ID = BaseColumns._ID;
		   
		   public static final String TITLE = "title";
		   public static final String CHANNEL_TABLE_ID = "channelTableID";
		   public static final String EVENT_ID = "eventID";
		   public static final String GENRE1 = "genre1";
		   public static final String GENRE2 = "genre2";
		   public static final String GENRE3 = "genre3";
		   public static final String SCHEDULED_START_TIME = "scheduledStartTime";
		   public static final String SCHEDULED_END_TIME = "scheduledEndTime";
		   public static final String DESCRIPTION = "description";
		   public static final String LONG_DESCRIPTION = "longDescription";
		   public static final String RATING = "rating";
		   public static final String VIDEO_COMPONENT_TYPE = "videoComponentType";
		   public static final String AUDIO_COMPONENT_TYPE = "audioComponentType";
		   public static final String CAPTION_INFO = "captionInfo";
		   public static final String SUBTITLE_LANGUAGE1 = "subtitleLanguage1";
		   public static final String SUBTITLE_LANGUAGE2 = "subtitleLanguage2";
		   public static final String CA_PROGRAM_INFO = "caProgramInfo";
		   public static final String CA_PROGRAM_INFO_AVAILABLE = "caProgramInfoAvailable";
		   public static final String COPY_FLAG = "copyFlag";
		   public static final String EVENT_SHARE = "eventShare";
		   public static final String EVENTSHARESERVICEID = "eventShareServiceID";
		   public static final String EVENT_SHARE_EVENTID = "eventShareEventID";
		}
	   
	   /**
	    * Creates the event table from DataColumns in declaration order; channelTableID is text
	    * while eventID and both subtitle language columns are integers, and SQLite's integer
	    * affinity turns a numeric string written there into a number.
	    */
	   public static final String CREATE_TABLE_TEXT =
			   "create table " + PATH + "(" +
				    DataColumns._ID + " integer primary key autoincrement, " +
			   		DataColumns.TITLE + " text, " +
			   		DataColumns.CHANNEL_TABLE_ID + " text, " +
			   		DataColumns.EVENT_ID + " integer, " +
			   		DataColumns.GENRE1 + " integer, " +
			   		DataColumns.GENRE2 + " integer, " +
			   		DataColumns.GENRE3 + " integer, " +
			   		DataColumns.SCHEDULED_START_TIME + " integer, " +
			   		DataColumns.SCHEDULED_END_TIME + " integer, " +
			   		DataColumns.DESCRIPTION + " text, " +
			   		DataColumns.LONG_DESCRIPTION + " text, " +
			   		DataColumns.RATING + " integer, " +
			   		DataColumns.VIDEO_COMPONENT_TYPE + " integer, " +
			   		DataColumns.AUDIO_COMPONENT_TYPE + " integer, " +
			   		DataColumns.CAPTION_INFO + " integer, " +
			   		DataColumns.SUBTITLE_LANGUAGE1 + " integer, " +
			   		DataColumns.SUBTITLE_LANGUAGE2 + " integer, " +
			   		DataColumns.CA_PROGRAM_INFO + " integer, " +
			   		DataColumns.CA_PROGRAM_INFO_AVAILABLE + " integer, " +
			   		DataColumns.COPY_FLAG + " integer, " +
			   		DataColumns.EVENT_SHARE + " integer, " +
			   		DataColumns.EVENTSHARESERVICEID + " integer, " +
			   		DataColumns.EVENT_SHARE_EVENTID + " integer);";
	}
	
	/**
	 * Mail table, whose column names appear only inside its create statement.
	 */
	public static class Mail {
		// テーブル名
		public static final String PATH = "mail";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		/**
		 * Per-user URI ending in mail.
		 */
		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		/**
		 * Creates the mail table; it shares title, date, description, reading and upnpRelationUri
		 * with Message, while caBroadcasterGroupID and messageID exist only here.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"title text, " +
				"date integer, " +
				"description text, " +
				"caBroadcasterGroupID integer, " +
				"messageID integer, " +
				"reading integer, " +
				"upnpRelationUri text" +
			");";
	}
	
	/**
	 * Message table, whose column names appear only inside its create statement.
	 */
	public static class Message {
		// テーブル名
		public static final String PATH = "message";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		/**
		 * Creates the message table; receiveMessageType is its only column that Mail lacks.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"title text, " +
				"date integer, " +
				"description text, " +
				"reading integer, " +
				"receiveMessageType integer, " +
				"upnpRelationUri text" +
			");";
	}
	
	/**
	 * Recresult table, whose column names appear only inside its create statement.
	 */
	public static class RecResult {
		// テーブル名
		public static final String PATH = "recresult";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		/**
		 * Creates the recresult table; failRecordState, scheduledStartDateTime and
		 * scheduledDuration use the same names as reservation columns, and channelNumber is an
		 * integer here though Channel declares its channelNumber as text.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"reservationTitle text, " +
				"failRecordState integer, " +
				"channelName text, " +
				"channelNumber integer, " +
				"scheduledStartDateTime integer, " +
				"scheduledDuration integer" +
			");";
	}

	/**
	 * Sdcontent table, with column names in DataColumns and two int constants, 0 and 1, named for
	 * a protect state.
	 */
	public static class SdContent {
		// テーブル名
		public static final String PATH = "sdcontent";
		   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		/**
		 * Per-user URI ending in sdcontent.
		 */
		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
		
		public static final int PROTECT_DISABLE = 0;
		public static final int PROTECT_ENABLE = 1;
		
		/**
		 * Column names for sdcontent rows; the SD_PRIFILE constant maps to the sdProfile column.
		 */
		public interface DataColumns {
			public static final String _ID = BaseColumns._ID;
			public static final String PROGRAM_NO = "programNo";
			public static final String PLAYED_FLAG = "playedFlag";
			public static final String DURATION_MSEC = "durationMsec";
			public static final String RESUME_MSEC = "resumeMsec";
			public static final String TITLE_NAME = "titleName";
			public static final String PROGRAM_NAME = "programName";
			public static final String STATION_NAME = "stationName";
			public static final String RECORD_START_TIME = "recordStartTime";
			public static final String RECORD_END_TIME = "recordEndTime";
			public static final String REMOTE_CONTROL_ID = "remoteControlID";
			public static final String STORAGE_TYPE = "storageType";
			public static final String SEGMENT_TYPE = "segmentType";
			public static final String FILE_PATH_NAME = "filePathName";
			public static final String FILE_SIZE = "fileSize";
			public static final String COPY_COUNT = "copyCount";
			public static final String SD_PRIFILE = "sdProfile";
			public static final String IS_PROTECTED = "isProtected";
		}
		
		/**
		 * Creates the sdcontent table from DataColumns in declaration order, ending with
		 * isProtected; like the other statements, SQLite rejects it if the table already exists.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				DataColumns._ID + " integer primary key autoincrement, " +
				DataColumns.PROGRAM_NO + " integer, " +
				DataColumns.PLAYED_FLAG + " integer, " +
				DataColumns.DURATION_MSEC + " integer, " +
				DataColumns.RESUME_MSEC + " integer, " +
				DataColumns.TITLE_NAME + " text, " +
				DataColumns.PROGRAM_NAME + " text, " +
				DataColumns.STATION_NAME + " text, " +
				DataColumns.RECORD_START_TIME + " integer, " +
				DataColumns.RECORD_END_TIME + " integer, " +
				DataColumns.REMOTE_CONTROL_ID + " integer, " +
				DataColumns.STORAGE_TYPE + " integer, " +
				DataColumns.SEGMENT_TYPE + " integer, " +
				DataColumns.FILE_PATH_NAME + " text, " +
				DataColumns.FILE_SIZE + " integer, " +
				DataColumns.COPY_COUNT + " integer, " +
				DataColumns.SD_PRIFILE + " integer," +
				DataColumns.IS_PROTECTED + " integer" + 
			");";
	}
	
	/**
	 * Areachannel table, holding a stateName, a cityAreaName and one channelList per row.
	 */
	public static class AreaChannel {
		// テーブル名
		public static final String PATH = "areachannel";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		/**
		 * channelList is a single text column, so a row's whole channel list is kept as one
		 * string.
		 */
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"stateName text, " +
				"cityAreaName text, " +
				"channelList text" +
			");";
	}	
	
	/**
	 * Channellist table, pairing a name with a text channelList column of the same name and type
	 * as AreaChannel's.
	 */
	public static class ChannelList {
		// テーブル名
		public static final String PATH = "channellist";
	   
		// CONTENT_URI
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITIY + "/" + PATH);

		public static Uri GetContentUri(String username) {
			return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
		}
	
		public static final String CREATE_TABLE_TEXT =
			"create table " + PATH + "(" +
				"_id integer primary key autoincrement, " +
				"name text, " +
				"channelList text" +
			");";
	}
	
	/**
	 * Tvlink table, with column names in DataColumns; NETWORK_ID, SERVICE_ID and AFFILIATION_ID
	 * hold the same strings as the Channel columns of those names.
	 */
	public static class TvLink {
		// テーブル名
	   public static final String PATH = "tvlink";
	   
	   // CONTENT_URI
	   public static final Uri CONTENT_URI
	       = Uri.parse("content://" + AUTHORITIY + "/" + PATH);

	   /**
	    * Per-user URI ending in tvlink.
	    */
	   public static Uri GetContentUri(String username) {
		   return Uri.parse("content://" + AUTHORITIY + "/" + username + "/" + PATH);
	   }
	   
	   public interface DataColumns {
		   // _ID
		   public static final String _ID = BaseColumns._ID;
		   
		   public static final String AVAILABLE = "available";
		   public static final String CPRO_BM_TYPE = "cproBMtype";
		   public static final String TITLE = "title";
		   public static final String EXPIRE = "expire";
		   public static final String OUTLINE = "outline";
		   public static final String DST_URI = "dstUri";
		   public static final String NETWORK_ID = "networkID";
		   public static final String SERVICE_ID = "serviceID";
		   public static final String AFFILIATION_ID = "affiliationId";
		   public static final String RESERVED = "reserved";
		}
	   
	   /**
	    * Creates the tvlink table from DataColumns in declaration order, storing expire as an
	    * integer and dstUri and reserved as text.
	    */
	   public static final String CREATE_TABLE_TEXT =
			   "create table " + PATH + "(" +
				    DataColumns._ID + " integer primary key autoincrement, " +
				    DataColumns.AVAILABLE + " integer, " +
			   		DataColumns.CPRO_BM_TYPE + " integer, " +
			   		DataColumns.TITLE + " text, " +
			   		DataColumns.EXPIRE + " integer, " +
			   		DataColumns.OUTLINE + " text, " +
			   		DataColumns.DST_URI + " text, " +
			   		DataColumns.NETWORK_ID + " integer, " +
			   		DataColumns.SERVICE_ID + " integer, " +
			   		DataColumns.AFFILIATION_ID + " text, " +
			   		DataColumns.RESERVED + " text" +
			   ")";
	   
	}
}
