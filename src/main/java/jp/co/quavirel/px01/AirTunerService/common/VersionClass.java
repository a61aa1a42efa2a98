package jp.co.quavirel.px01.AirTunerService.common;

/**
 * Mutable holder for a major, minor and sub-minor version number, each an int with its own getter
 * and setter; a part that is never set reads as 0.
 */
public class VersionClass {
	private int major_;
	private int minor_;
	private int sub_minor_;

	public int getMajorVersion(){
		return major_;
	}

	public void setMajorVersion(int major){
		major_ = major;
	}

	public int getMinorVersion(){
		return minor_;
	}

	public void setMinorVersion(int minor){
		minor_ = minor;
	}

	public int getSubMinorVersion(){
		return sub_minor_;
	}

	public void setSubMinorVersion(int sub_minor){
		sub_minor_ = sub_minor;
	}
}
