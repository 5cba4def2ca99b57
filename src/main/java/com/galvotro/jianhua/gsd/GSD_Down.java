/*
 * Fetches the region database as a zip archive and unpacks gsd.db into the app's databases folder
 * when that file is missing. onStart resolves the download folder on external storage and checks
 * for the database; Load_GSD deletes any old archive and download_files runs the transfer on a
 * worker thread. The worker posts the downloader's result code to a Handler, which on code 0 opens
 * the archive and extracts only gsd.db, skipping extraction if the file already exists.
 */
package com.galvotro.jianhua.gsd;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.galvotro.jianhua.pb.EnvironmentShare;
import com.galvotro.jianhua.pb.HttpDownloader;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class GSD_Down extends Service
{
	/**
	 * 归属地数据包下载地址
	 */
	final String path = "http://downloads.example/gsd.zip";

	/**
	 * 启动目录
	 */
	String Temp_path = "" + EnvironmentShare.getAudioRecordDir();
	/**
	 * 压缩包路径
	 */
	String FilePath = Temp_path.replace("/mnt","") + "/apppublick/gsd.zip";
	/**
	 * 压缩包存储目录
	 */
	String FilePathJYSavePath ="";
	
	@Override
	public IBinder onBind(Intent in)
	{
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		// The folder is the external storage root plus the package name with its dots removed;
		// FilePath is replaced here, so its field initial value is not what the download uses.
		FilePathJYSavePath = sdRoot.getAbsolutePath()+File.separator+getPackageName().replace(".","")+File.separator;
		FilePath = FilePathJYSavePath + "gsd.zip";
		
		System.out.println("FilePath---"+FilePath);
		boolean gsd_db_isExists = fileIsExists("data/data/" + getPackageName() + "/databases/gsd.db");
		// Download only when the database file is absent, so starting the service again after a
		// successful unpack does nothing.
		if(gsd_db_isExists==false){
			Load_GSD();
		}
	}
	
	
	
	
	
	
	@Override
    public void onDestroy()
    {
	}
    
	
    public boolean fileIsExists(String strFile)
	{
		boolean result=false;
		  try
		  {
		    File f=new File(strFile);
		    if(f.exists())
		    {
		    	result=true;
		    }
		  }
		  catch (Exception e)
		  {
			  
		  }
		  return result;
		  }
    
    
    /**
     * 手机根目录
     */
    File sdRoot = android.os.Environment.getExternalStorageDirectory();
	private void Load_GSD(){
		File F_JY_FilePath = new File(FilePath);
		// A leftover archive from an earlier attempt is removed before the new transfer writes the
		// same name.
		F_JY_FilePath.delete();
		try
		{
			download_files(path);
		}catch (Exception et)
		{
		}

	}
	
	
	public void Show_Toast(String text){
	}

	/**
	 * 下载
	 * @param fileurl
	 */
	private void download_files(final String fileurl)
	{
        // Created on the calling thread, the service's main thread when reached from onStart, so
        // extraction runs there once the worker posts its message.
        final Handler handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	super.handleMessage(msg);
            	int GetFile = msg.getData().getInt("GetFile");//0 表示下载完成
            	if(GetFile == 0){
            		ZipFile zipFile=null;
                	try
	                	{
	                		zipFile = new ZipFile(FilePath);
	                    } catch (ZipException e)
	                    {
	                    	e.printStackTrace();
	                    }
	                	
	                    try
	                    {
	                    	File f = new File("data/data/" +getPackageName()+"/databases");   
	                        // mkdir makes only the last folder level, which is enough when the
	                        // app's data folder already exists.
	                        if ((!f.exists()) || (!f.isDirectory())) {
	                        	f.mkdir();  
	                        }  
	                    	File GSD_DB_F = new File(f,"gsd.db");
	                    	if(GSD_DB_F.exists() == false){
		                    	zipFile.extractFile("gsd.db", ("data/data/" +getPackageName()+"/databases"));//解压文件
	                    	}
	                    }catch (ZipException e)
	                    {
	                    	e.printStackTrace();
							System.out.println("FilePath---"+e.toString());
	                    }
	                }
            }
        };
        
        new Thread()
        {
            public void run()
            {
                try
                {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    // The downloader's result code is forwarded as is; only 0 leads to extraction,
                    // and an exception in the worker sends no message at all.
                    int result = HttpDownloader.downFile(fileurl,FilePathJYSavePath, "gsd.zip");
                    data.putInt("GetFile", result);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (Exception e)
                {
                }
            }
        }.start();
    }
    
    
    
}
