/*
 * Socket subclass that passes its manager and namespace straight to the parent.
 */
package cn.pririrex.www.utils;

import io.socket.client.Manager;
import io.socket.client.Socket;

public class MySocket extends Socket {
	public MySocket(Manager io, String nsp) {
		super(io, nsp);
	}
}
