/*
 * Splits one remote file into byte ranges, one per thread, and downloads them in parallel into a
 * single local file so that an interrupted download can resume. getDownloaderInfors must run
 * before download(). On a first run it asks the server for the length, presizes the local file,
 * builds the ranges and saves them through Dao; on later runs it reloads the saved ranges and
 * their progress. download() starts one MyThread per range, and each thread writes at its own
 * offset, records progress in Dao and in the preference list under "VideoDetInfo", and posts
 * EventBus events. The state field is shared by all threads of a downloader.
 */
package com.lanravan.monsoonmusic.downLoad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanravan.monsoonmusic.bean.FileInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.newdownload.Dao;
import com.lanravan.monsoonmusic.newdownload.DownloadInfo;
import com.lanravan.monsoonmusic.newdownload.DownloadInfo1;
import com.lanravan.monsoonmusic.newdownload.LoadFileUtils;
import com.lanravan.monsoonmusic.newdownload.LoadInfo;
import com.lanravan.monsoonmusic.utils.SpUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
* 下载所有任务线程管理器，每一个下载项目分别创建一个下载器，当前下载器下包含多个子线程（断点续传多线程）
 */
public class DownLoader {
	// 声明几个下载状态的常量
	public static final int INIT = 1;// 空闲
	public static final int DOWNLOADING = 2;// 正在下载
	public static final int PAUSE = 3;// 暂停状态
	private List<DownloadInfo> infos;//一个文件所有存储文件子项目的集合
	/**
	 * Built in step with infos, so index i in both lists is the same range; download() takes
	 * endPos and compeleteSize from this list. On resume it is the list loaded from Dao, and infos
	 * points to the same list.
	 */
	private List<DownloadInfo> infos1;//一个文件所有存储文件子项目的集合
	private VideoDetInfo videoDetInfo;//文件信息实体类
	private String localfile;//存储路径
	private int threadcount;//当前下载项目的线程数
	private Context context;//上下文
	/**
	 * Only init() sets it, from the Content-Length header, which is -1 when the server sends none.
	 */
	private int fileSize;//当前下载项目的总大小
	/**
	 * 表示当前下载器状态
	 * 1：空闲
	 * 2：正在下载
	 * 3：暂停状态
	 * */
	public int state = INIT;
	public DownLoader(VideoDetInfo videoDetInfo,String localfile,int threadcount,Context context){
		this.videoDetInfo =videoDetInfo;
		this.localfile = localfile;
		this.threadcount = threadcount;
		this.context = context;
	}

	public boolean isdownloading() {
		if(state==DOWNLOADING){
			return true;
		}else{
			return false;
		}
	}

	/**得到下载器的信息
	* @return*/
	public LoadInfo getDownloaderInfors(){
			LoadInfo loadInfo;
			// isFirst looks for this URL in the saved "VideoDetInfo" list, and a thread adds that
			// entry only after writing its first chunk, so a download that never wrote a byte is
			// split again from scratch.
			if(isFirst(videoDetInfo)) {
				Log.e("getDownloaderInfors", "当前url正在下载");

				init();//连接的时候就已经将文件长度赋值fileSize
				// Without a length (no connection, no Content-Length, no file) there are no ranges
				// to split: the download is reported stopped and no thread starts.
				if (fileSize <= 0) {
					FileInfo fileInfo = new FileInfo();
					fileInfo.setLoadUrl(LoadFileUtils.getKey(videoDetInfo.getLoadUrl()));
					EventBuss stop = new EventBuss(EventBuss.stop);
					stop.setMessage(fileInfo);
					EventBus.getDefault().post(stop);
					return null;
				}

				// Example: fileSize 10 and threadcount 3 give range 3 and the ranges 0-2, 3-5 and
				// 6-9.
				int range = fileSize / (threadcount);

				infos = new ArrayList<DownloadInfo>();
				infos1 = new ArrayList<DownloadInfo>();

				for (int i = 0; i < threadcount - 1; i++) {
					DownloadInfo info = new DownloadInfo(fileSize, i, i * range, (i + 1) * range - 1, 0, videoDetInfo);
					DownloadInfo1 info1 = new DownloadInfo1(i, i * range, (i + 1) * range - 1, 0, videoDetInfo.getLoadUrl());
					infos.add(info);
					infos1.add(info1);
				}
				// The last range always ends at fileSize - 1, so it also takes the bytes lost when
				// fileSize / threadcount rounds down.
				DownloadInfo info = new DownloadInfo(fileSize, threadcount - 1, (threadcount - 1) * range, fileSize - 1, 0, videoDetInfo);
				DownloadInfo1 info1 = new DownloadInfo1(threadcount - 1, (threadcount - 1) * range, fileSize - 1, 0, videoDetInfo.getLoadUrl());
				infos.add(info);
				infos1.add(info1);
			Log.e("11111",infos1.toString());
				// Persists the ranges with zero progress so that the resume branch can read them
				// back by URL.
				Dao.getInstance(context).saveInfos(infos1);

				loadInfo = new LoadInfo(fileSize,0,videoDetInfo);
			//创建一个LoadInfo对象记载下载器的具体信息
				}else{
				infos1 = Dao.getInstance(context).getInfos(videoDetInfo.getLoadUrl());//包含所有线程下载的进度
				Log.e("22222",infos1.toString());
				Log.e("Download", "not isFirst size=" + infos1.size());
				int size = 0;
				int compeleteSize = 0;
				// Each stored range gets the current VideoDetInfo attached, because MyThread reads
				// its URL and ids from it. For ranges built by the first branch, size adds up to
				// fileSize, e.g. 3 + 3 + 4 = 10 for the example above.
				for(DownloadInfo info : infos1 ) {
					info.setVideoDetInfo(videoDetInfo);
					compeleteSize += info.getCompeleteSize();
					size+=info.getEndPos()-info.getStartPos()+1;
				}
				//size:所有线程下载区间长度之和，compeleteSize:所有线程已完成的进度之和
				infos = infos1;
				loadInfo = new LoadInfo(size,compeleteSize,videoDetInfo);
				}
			return loadInfo;
		}




	/**
	 * Opens a GET connection only to read the length. It then creates the local file if it is
	 * absent and sets its length, so that every thread can seek to its own offset and write. The
	 * connection is disconnected in finally.
	 */
	private void init() {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(videoDetInfo.getLoadUrl());
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5*1000);
			connection.setRequestMethod("GET");
			// fileSize is set only here, and the caller reads it after init returns. If anything
			// throws, the error is printed and fileSize keeps its earlier value, 0 on a first try.
			fileSize = connection.getContentLength();

			File file = new File(localfile);
			if(!file.exists()){
			file.createNewFile();
			}

			// 本地访问文件
			RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
			try {
				// When the length is -1, setLength throws, the exception is caught below, and the
				// caller's fileSize <= 0 check stops the download.
				accessFile.setLength(fileSize);
			} finally {
				accessFile.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Returns false as soon as a saved entry has the same load URL; if no entry matches, this is a
	 * first download.
	 */
	private boolean isFirst(VideoDetInfo videoDetInfo) {

		Log.e("判断是否是第一次",videoDetInfo.toString());
		List<VideoDetInfo> always = SpUtil.getDataList(context,"VideoDetInfo", VideoDetInfo.class);
		Log.e("判断是否是第一次",always.toString());
		if(always!=null&&always.size()>0){
			for(int i = 0;i<always.size();i++){
				if(TextUtils.equals(always.get(i).getLoadUrl(),videoDetInfo.getLoadUrl())){
					return false ;
				}
			}
		}

		return true;
	}


	/**
	 * 利用线程开始下载数据
	 * */
	public void download() {
		// The infos check requires getDownloaderInfors to have run first. The state check stops a
		// second call from starting a second set of threads while one set is running.
		if(infos!=null&&state!=DOWNLOADING){
		state = DOWNLOADING;
		for(int i = 0;i<infos.size();i++){

			// Each thread's values come from both lists at the same index: id, start, total size
			// and file info from infos, and end and saved progress from infos1.
			new MyThread(infos.get(i).getTotalSize(),infos.get(i).getThreadId(),infos.get(i).getStartPos(),infos1.get(i).getEndPos(),infos1.get(i).getCompeleteSize(),infos.get(i).getVideoDetInfo()).start();
		}
		}
	}

	/**
	 * Downloads one byte range. Its compeleteSize counts the bytes done inside that range and is
	 * also the resume offset.
	 */
	public class MyThread extends Thread {
		private int threadId, startPos, endPos, compeleteSize,totalSize;
		private VideoDetInfo info;

		/** 构造函数
		 * @param totalSize 文件总大小
		 * @param threadId  指定是第几个线程
		 *  @param startPos 当前线程下载的开始位置
		 *  @param endPos   当前线程下载的结尾位置
		 *  @param compeleteSize 当前线程已完成的大小
		 * @param videoDetInfo   下载文件
		 */
		public MyThread(int totalSize,int threadId, int startPos, int endPos, int compeleteSize,VideoDetInfo videoDetInfo) {
			this.totalSize = totalSize;
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.compeleteSize = compeleteSize;
			this.info = videoDetInfo;
		}

		@Override
		public void run() {
			HttpURLConnection connection = null;
			RandomAccessFile randomAccessFile = null;
			InputStream is = null;
			try {
				URL url = new URL(info.getLoadUrl());
				//连接地址
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(5 * 1000);
				connection.setRequestMethod("GET");
				//设置Range后只读取当前线程剩余的字节区间
				connection.setRequestProperty("Range", "bytes=" + (startPos + compeleteSize) + "-" + endPos);

				//本地访问文件
				randomAccessFile = new RandomAccessFile(localfile, "rwd");
				//从本地文件中当前线程已完成的位置开始写数据
				randomAccessFile.seek(startPos+compeleteSize);
				is = connection.getInputStream();
				byte[] buffer = new byte[1024*4];
					int length = -1;
					while ((length =is.read(buffer)) != -1) {
						randomAccessFile.write(buffer, 0, length);
						compeleteSize+=length;
						// Locking on DownLoader.class makes the read, change and save of the
						// shared preference list, together with the Dao update, happen one thread
						// at a time across all downloaders.
						synchronized (DownLoader.class) {
						List<VideoDetInfo> always = SpUtil.getDataList(context,"VideoDetInfo", VideoDetInfo.class);

						//更新数据库中当前线程的完成进度
						Dao.getInstance(context).updataInfos(threadId,compeleteSize,info.getLoadUrl());
						int fileProgress = 0;
						// Recomputed from Dao after this thread's own update, so it is the whole
						// file's progress, e.g. threads with 3, 3 and 2 bytes done give 8.
						for (DownloadInfo threadInfo : Dao.getInstance(context).getInfos(info.getLoadUrl())) {
							fileProgress += threadInfo.getCompeleteSize();
						}

						if(always!=null&&always.size()>0){
							List<String> stringList = new ArrayList<String>();
							for(int k = 0;k<always.size(); k++){
								// Entries are matched by child id joined with the video flag, e.g.
								// id "7" and true give "7true".
								stringList.add(always.get(k).getChildId() + always.get(k).isVideo());
							}
							if(stringList.contains(info.getChildId() + info.isVideo())){
								//说明信息中包含了当前下载数据
								for(int k = 0;k<always.size(); k++){
									// Inside a match, an entry is updated only when course id,
									// child id and video flag all agree.
									if(TextUtils.equals(info.getCourseId(),always.get(k).getCourseId())){
										if(TextUtils.equals(info.getChildId(),always.get(k).getChildId())&&info.isVideo()==always.get(k).isVideo()){
											VideoDetInfo videoDetInfo = always.get(k);
											// The stored progress only goes up. It holds the sum
											// of all threads' compeleteSize for the whole file.
											if(videoDetInfo.getCurentProgress()<=fileProgress){
												videoDetInfo .setCurentProgress(fileProgress);
												videoDetInfo .setTotalProgress(totalSize);
												videoDetInfo .setLoadState(1);
												always.set(k,videoDetInfo);
											}
										}
									}
								}
							}else{
								// The first chunk of a new download adds its VideoDetInfo here,
								// which is what makes isFirst return false on later calls.
								always.add(info);
							}

						}else{
							//新建集合，同理也保存
							always = new ArrayList<VideoDetInfo>();
							always.add(info);
						}
						SpUtil.saveDataList(context,"VideoDetInfo",always);
						}

					//已经有数据块下载完毕
					// addSize is the size of this chunk, not a running total.
					post(EventBuss.notyfiProgress, length);


					// 3 is PAUSE. The flag is read only between chunks, so a thread may write one
					// more buffer after pause() is called.
					if (state == 3) {
							break;
						}
					}
				}catch(Exception e){
				e.printStackTrace();
			}finally {
					// Closes the connection, file and stream whether the loop ended normally,
					// broke on pause or threw.
					try{
					if (connection != null)
						connection.disconnect();
					if (randomAccessFile != null)
						randomAccessFile.close();
					if (is != null)
						is.close();

					} catch (IOException e) {
					e.printStackTrace();
					}
				}
			// A range left unfinished (error or pause) is reported, and the downloader may be
			// started again.
			if (compeleteSize < endPos - startPos + 1) {
				state = PAUSE;
				post(EventBuss.stop, 0);
			}
		}

		/**
		 * Sends a FileInfo keyed by LoadFileUtils.getKey of the URL. Here compeleteSize is this
		 * thread's progress within its range, not the whole file's.
		 */
		private void post(int event, int addSize) {
			FileInfo fileInfo = new FileInfo();
			fileInfo.setLoadUrl(LoadFileUtils.getKey(info.getLoadUrl()));
			fileInfo.setFileSize(totalSize);
			fileInfo.setCompeleteSize(compeleteSize);
			fileInfo.setAddSize(addSize);
			EventBuss eventBuss = new EventBuss(event);
			eventBuss.setMessage(fileInfo);
			EventBus.getDefault().post(eventBuss);
		}

	}

	public void delete(String currentUrl){

	}

	//暂停下载
	public void pause(){
		// Only sets the flag. Running threads stop after their current chunk, find their range
		// unfinished and post stop.
		state = PAUSE;
	}
	//重置下载状态
	public void reset(){
		// Sets INIT (1), which lets download() start threads again.
		state = 1;
	}
}
