/*
 * Lazily creates one shared reconnecting socket with double-checked locking. The first host wins,
 * and later calls return that socket whatever host they pass. After a URISyntaxException it
 * returns null and tries again on the next call.
 */
package cn.pririrex.www.utils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class SocketSingleton {
	private volatile static Socket instance = null;

	public static Socket getInstance(String host) {
		if (instance == null) {
			synchronized (SocketSingleton.class) {
				if (instance == null) {
					try {
						IO.Options opts = new IO.Options();
						opts.forceNew = false;
						opts.reconnection = true;
						instance = IO.socket(host, opts);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return instance;
	}
}
