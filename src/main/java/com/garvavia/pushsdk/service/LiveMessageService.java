/*
 * Binding with the right extras starts a background thread that opens a socket, writes the token
 * as the first line and turns every received line into a broadcast. The binder it returns carries
 * no methods. The thread ends when the stream ends or an IOException occurs, including the one
 * caused by onDestroy closing the socket.
 */
package com.garvavia.pushsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garvavia.pushsdk.config.Configs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 消息服务：连接消息服务器（Configs.SOCKETURL，主机[:端口]），先发送token，
 * 之后服务器每推送一行消息（JSON），就发出广播 org.feng.message_ACTION
 */
public class LiveMessageService extends Service {
	private static final String TAG = "LiveMessageService";
	private Socket mSocket;

	@Override
	public IBinder onBind(Intent intent) {
		// A missing extra is null, which never equals "true", so a bind without isfirst makes no
		// connection.
		String isfirst = intent.getStringExtra("isfirst");
		String iskaiqi = intent.getStringExtra("iskaiqi");
		String token = intent.getStringExtra("token");
		// 首次绑定且连接未开启时才连接
		if ("true".equals(isfirst) && !"true".equals(iskaiqi)) {
			connect(token);
		}
		return new ILiveMessageService.Stub() {
		};
	}

	private void connect(final String token) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String[] hostPort = Configs.SOCKETURL.split(":");
					// The port defaults to 80 when there is no colon: host:9000 gives port 9000,
					// and a bare host gives 80.
					mSocket = new Socket(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 80);
					OutputStream out = mSocket.getOutputStream();
					// The token goes first, as one UTF-8 line that ends in a newline.
					out.write((token + "\n").getBytes("UTF-8"));
					out.flush();
					BufferedReader in = new BufferedReader(new InputStreamReader(mSocket.getInputStream(), "UTF-8"));
					// readLine blocks until a line arrives, and returns null when the server
					// closes the stream, which ends the loop.
					for (String line; (line = in.readLine()) != null; ) {
						sendBroadcast(new Intent("org.feng.message_ACTION").putExtra("message", line));
					}
				} catch (IOException e) {
					Log.e(TAG, "消息连接断开：" + e);
				}
			}
		}).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing the socket makes the blocked readLine throw, so the reader thread leaves through
		// the catch. mSocket is null if no connection was ever opened.
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				Log.e(TAG, e.toString());
			}
		}
	}
}
