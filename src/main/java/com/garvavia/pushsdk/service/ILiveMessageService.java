/*
 * A Binder interface with no methods. Stub attaches itself under DESCRIPTOR. asInterface returns
 * that in-process object, and null for a null binder or for one with no local interface under that
 * descriptor.
 */
package com.garvavia.pushsdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 消息服务接口
 */
public interface ILiveMessageService extends IInterface {

	abstract class Stub extends Binder implements ILiveMessageService {
		private static final String DESCRIPTOR = "com.garvavia.pushsdk.service.ILiveMessageService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ILiveMessageService asInterface(IBinder obj) {
			return obj == null ? null : (ILiveMessageService) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
