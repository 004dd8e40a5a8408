/*
 * Drives the testing server over a loopback TCP socket on port 9021 with three one-line commands
 * and reads one reply line for each. Gdx.app is a proxy whose postRunnable only queues, so the
 * test itself plays the render thread. Gdx.net forwards HTTP requests to a real NetJavaImpl and
 * answers every other call with a ServerSocket proxy backed by a loopback listener. The popup
 * group is installed through the main game proxy before the server starts, and Gdx.app and Gdx.net
 * are cleared again at the end.
 */
package com.draviria.core.testing;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.NetJavaImpl;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.Socket;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.Utility;
import com.draviria.stub.server.GameServerStub;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class TestingServerTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, handler);
	}

	/**
	 * gdx 0.9.9's Net listens on every interface; here the server socket listens on loopback only.
	 */
	private static Socket socket(final java.net.Socket socket) {
		// Only the two streams and isConnected are answered; any other Socket method, dispose
		// included, returns null and does nothing.
		return proxy(Socket.class, (p, m, a) -> m.getName().equals("getInputStream") ? socket.getInputStream()
				: m.getName().equals("getOutputStream") ? socket.getOutputStream() : m.getName().equals("isConnected") ? (Object) true : null);
	}

	@Test
	public void clearAllPopupsClosesThePopupsOnTheRenderThreadAndRefreshCacheAsksTheGameServer() throws Exception {
		final LinkedBlockingQueue<Runnable> renderThread = new LinkedBlockingQueue<Runnable>();
		// Nothing posted runs by itself: the command stays in the queue until the test polls it
		// and calls run.
		Gdx.app = proxy(Application.class, (p, m, a) -> m.getName().equals("postRunnable") ? (Object) renderThread.add((Runnable) a[0]) : null);
		final java.net.ServerSocket listener = new java.net.ServerSocket(9021, 5, InetAddress.getLoopbackAddress());
		final NetJavaImpl http = new NetJavaImpl();
		Gdx.net = proxy(Net.class, (p, m, a) -> {
			if (m.getName().equals("sendHttpRequest")) {
				http.sendHttpRequest((Net.HttpRequest) a[0], (Net.HttpResponseListener) a[1]);
				return null;
			}
			// Any Net call other than sendHttpRequest returns this proxy, whose accept blocks on
			// the loopback listener at the port the client later dials.
			return proxy(ServerSocket.class, (p2, m2, a2) -> m2.getName().equals("accept") ? socket(listener.accept()) : null);
		});
		final PopupGroup group = new PopupGroup();
		// Boolean methods answer false and int methods 0; a method returning any other primitive
		// would get null, which the proxy turns into a NullPointerException.
		Utility.setMainGame(proxy(IMainGame.class, (p, m, a) -> m.getName().equals("getPopupGroup") ? group
				: m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0 : null));
		PopupGroup.disposeOnFinish(false);
		PopupGroup.getInstance().addPopUp(new BasePopUp(proxy(IWidgetId.class, (p, m, a) -> "popup"), 10, 10) {
			protected void pushRequiredTextureAssets() {
			}
		});
		assertTrue(group.hasPopup());

		TestingServer.startServer();
		java.net.Socket client = new java.net.Socket(InetAddress.getLoopbackAddress(), 9021);
		OutputStream out = client.getOutputStream();
		out.write("clearallpopups\n".getBytes());
		out.flush();
		// The server waits until the render thread has run the command.
		Runnable command = renderThread.poll(5, TimeUnit.SECONDS);
		assertNotNull(command);
		command.run();
		assertEquals("true", new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
		assertFalse(group.hasPopup());
		client.close();

		client = new java.net.Socket(InetAddress.getLoopbackAddress(), 9021);
		client.getOutputStream().write("gettextforwidgetid\n".getBytes());
		assertTrue(new BufferedReader(new InputStreamReader(client.getInputStream())).readLine().contains("Invalid number of arguments"));
		client.close();

		// REFRESHCACHE asks the game server that the game is pointed at.
		System.setProperty("animaltown.server", GameServerStub.start(0).getBaseUrl());
		ServerConfig.useLocalServer();
		client = new java.net.Socket(InetAddress.getLoopbackAddress(), 9021);
		// readLine then throws SocketTimeoutException after 10 seconds without data instead of
		// blocking forever while the game server stub answers.
		client.setSoTimeout(10000);
		client.getOutputStream().write("refreshcache,a2V5\n".getBytes());
		assertEquals("true", new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
		client.close();
		Gdx.app = null;
		Gdx.net = null;
	}
}
