/*
 * Two static volatile flags, seen across threads without locking, that mark a download as running
 * or as stopped.
 */
package com.briderel.update;

/**
 * 安装包下载状态，DownloadingService 写入，弹窗读取以免重复下载。
 */
public class DownloadState {

	public static volatile boolean downloading = false;
	public static volatile boolean stopped = false;
}
