package tasks;

import action.ActivityCallback;

import ui.popup.AlertPopup;

import android.app.Activity;
import android.content.Context;

import app.coroutine.DeferredTask;
import app.message.MessageAction;
import app.message.MessageRequest;

import chat.ChatOpenTask;

import client.CloseTask;
import client.ConnectTask;
import client.Engine;

import com.google.android.gms.internal.ads.j6_2;

import dispatch.Dispatcher;

import engine.EngineSocket;
import engine.PacketTask;
import engine.PingTask;
import engine.RunnableTask;
import engine.Transport;
import engine.UpgradeState;
import engine.UpgradeTask;

import io.customerly.activity.chat.ClyChatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import lifecycle.ActivityTracker;
import lifecycle.ContextTask;

import packet.Packet;

import sdk.SdkCore;

import session.SocketSession;

import socket.SocketTask;

import thread.Scheduler;

import timer.TimerState;

import view.ViewTask;

/**
 * Runs one of several small tasks; {@code taskType} selects the task and {@code payload} holds its data.
 */
public final class SwitchTask implements Runnable {

	/**
	 * The payload type must match the task type; a mismatch throws ClassCastException.
	 */
	public final int taskType;
	public final Object payload;

	public SwitchTask(final int type, final Object a) {
		this.taskType = type;
		this.payload = a;
	}

	@Override
	public final void run() {
		// Any type outside 0 to 14 is treated as a drain task with a Dispatcher payload.
		switch(taskType) {
			case 0: {
				// Ping task: resolves the host, runs the system ping, then always reports the
				// collected output.
				HostPingTask hostPingTask = (HostPingTask) payload;
				hostPingTask.getClass();
				String hostAddr;
				try {
					hostAddr = InetAddress.getByName(hostPingTask.host).getHostAddress();
				} catch (UnknownHostException e) {
					e.printStackTrace();
					// An unresolvable host reports an empty output and stops without running ping.
					hostPingTask.callback.onResult(new PingResult(""));
					return;
				}
				// Interval is 200 ms written as seconds, 0.200000 with %f; packet size is 56
				// bytes.
				String command = String.format(Locale.US, "ping -n -i %f -s %d -c %d %s", 200 / 1000.0, 56, hostPingTask.count, hostAddr);
				StringBuilder output = new StringBuilder();
				Process process = null;
				BufferedReader outputReader = null;
				BufferedReader errorReader = null;

				try {
					process = Runtime.getRuntime().exec(command);
					outputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
					String line;
					while ((line = outputReader.readLine()) != null) {
						output.append(line).append("\n");
						hostPingTask.listener.getClass();
					}
					// Standard output is read fully before standard error, so a process filling
					// its error stream first can block the read.
					while ((line = errorReader.readLine()) != null) {
						output.append(line);
						hostPingTask.listener.getClass();
					}
					outputReader.close();
					errorReader.close();
					process.waitFor();
				} catch (IOException | InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Cleanup runs even after a failure, so partial output is still reported
					// below.
					try {
						if (outputReader != null) {
							outputReader.close();
						}
						if (process != null) {
							process.destroy();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				hostPingTask.callback.onResult(new PingResult(output.toString()));
				return;
			}
			case 1: {
				ChatOpenTask chatOpenTask = (ChatOpenTask) payload;
				ClyChatActivity activity = (ClyChatActivity) chatOpenTask.activityRef.get();
				// The activity is held by reference and may be gone; then nothing is sent.
				if (activity != null) {
					MessageRequest request = new MessageRequest(chatOpenTask.data, null);
					int activityFlags = ClyChatActivity.l0_3;
					activity.k(request);
				}
				return;
			}
			case 2: {
				AlertPopup popup = (AlertPopup) payload;
				int counter = AlertPopup.counter;
				popup.show();
				return;
			}
			case 3: {
				Activity activity = ActivityTracker.INSTANCE.currentActivity();
				// With no current activity the task is parked as the pending task and retried
				// later; a newer one replaces it.
				if (activity != null) {
					SdkCore.INSTANCE.getClass();
					((ActivityCallback) payload).perform(true, activity);
				} else {
					SdkCore core = SdkCore.INSTANCE;
					DeferredTask deferredTask = new DeferredTask(8, this);
					core.getClass();
					SdkCore.pendingTask = deferredTask;
				}
				return;
			}
			case 4: {
				Activity activity = ActivityTracker.INSTANCE.currentActivity();
				if (activity != null) {
					SdkCore.INSTANCE.getClass();
					((MessageAction) payload).perform(true, activity);
				} else {
					SdkCore core = SdkCore.INSTANCE;
					DeferredTask deferredTask = new DeferredTask(9, this);
					core.getClass();
					SdkCore.pendingTask = deferredTask;
				}
				return;
			}
			case 5: {
				ContextTask contextTask = (ContextTask) payload;
				Reference contextRef = contextTask.contextRef;
				// The timer is stopped only once: pending is cleared before the work.
				if (contextRef != null && (Context) contextRef.get() != null && contextTask.pending) {
					contextTask.pending = false;
					SdkCore.INSTANCE.getClass();
					TimerState timer = SdkCore.timer;
					timer.getClass();
					timer.active = false;
					synchronized (timer.lock) {}
					System.currentTimeMillis();
					ActivityTracker tracker = ActivityTracker.INSTANCE;
				}
				return;
			}
			case 6: {
				((ViewTask) payload).target.getClass();
				return;
			}
			case 7: {
				Logger logger = Engine.LOGGER;
				ConnectTask connectTask = (ConnectTask) payload;
				logger.fine(String.format("connect attempt timed out after %d", Long.valueOf(connectTask.timeout)));
				// A timed-out connect destroys its handle, queues packet type 1 and emits a
				// timeout error before throwing.
				connectTask.handle.destroy();
				EngineSocket socket = connectTask.socket;
				socket.getClass();
				Scheduler.exec(new PacketTask(socket, 1));
				connectTask.socket.emit("error", new j6_2("timeout", 2));
				connectTask.getClass();
				long timeout = connectTask.timeout;
				throw null;
			}
			case 8: {
				((CloseTask) payload).getClass();
				throw null;
			}
			case 9: {
				EngineSocket socket = ((PingTask) payload).socket;
				// Ready state 4 means the socket is closed, so no close is reported twice.
				if (socket.readyState != 4) {
					socket.onClose("ping timeout", null);
				}
				return;
			}
			case 10: {
				Logger logger = EngineSocket.LOGGER;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("writing ping packet - expecting pong within " + ((PingTask) payload).socket.pingTimeout + "ms");
				}
				PingTask pingTask = (PingTask) payload;
				EngineSocket socket = pingTask.socket;
				socket.getClass();
				// Packet type 0 is queued, then the heartbeat timer restarts with the ping
				// timeout.
				Scheduler.exec(new PacketTask(socket, 0));
				EngineSocket pingSocket = pingTask.socket;
				EngineSocket.onHeartbeat(pingSocket, pingSocket.pingTimeout);
				return;
			}
			case 11:
				((PacketTask) payload).socket.emit("ping");
				return;
			case 12: {
				UpgradeTask upgradeTask = (UpgradeTask) payload;
				UpgradeState state = (UpgradeState) upgradeTask.state;
				// The upgrade runs only if it has not failed and the socket is not closed.
				if (!state.failed[0] && 4 != state.socket.readyState) {
					EngineSocket.LOGGER.fine("changing transport and sending upgrade packet");
					((UpgradeState) upgradeTask.state).cleanup[0].run();
					UpgradeState transportState = (UpgradeState) upgradeTask.state;
					EngineSocket.setTransport(transportState.socket, transportState.transport[0]);
					Packet packet = new Packet("upgrade", null);
					Transport transport = ((UpgradeState) upgradeTask.state).transport[0];
					Packet[] packets = {packet};
					transport.getClass();
					Scheduler.exec(new Dispatcher(transport, packets, 10));
					UpgradeState emitState = (UpgradeState) upgradeTask.state;
					emitState.socket.emit("upgrade", emitState.transport[0]);
					UpgradeState resetState = (UpgradeState) upgradeTask.state;
					// The probe transport slot is cleared and upgrading is reset before flushing,
					// so queued packets go out on the new transport.
					resetState.transport[0] = null;
					EngineSocket socket = resetState.socket;
					socket.upgrading = false;
					socket.flush();
				}
				return;
			}
			case 13:
				((Runnable) ((RunnableTask) payload).callback).run();
				return;
			case 14: {
				SocketSession session = (SocketSession) ((SocketTask) payload).target;
				Logger logger = SocketSession.LOGGER;
				// Ready state 3 is set before close is emitted, so listeners see it.
				session.readyState = 3;
				session.emit("close");
				return;
			}
			default: {
				SocketSession session = (SocketSession) ((Dispatcher) payload).target;
				// The session is marked writable before drain is emitted, so listeners may write
				// at once.
				session.writable = true;
				session.emit("drain");
				return;
			}
		}
	}
}
