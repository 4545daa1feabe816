/*
 * Runnable whose taskType selects one of two jobs: type 0 pings a host and hands the text output
 * to a callback, and type 7 handles a timed-out socket connect. Any other value does nothing. The
 * payload must be the type that its case casts to.
 */
package tasks;

import io.socket.client.SocketIOException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import socket.transport.AbstractSocket;
import socket.transport.ReconnectTimerTask;

/**
 * Runs one of several small tasks; {@code taskType} selects the task and {@code payload} holds its data.
 */
public final class SwitchTask implements Runnable {

	public final int taskType;
	public final Object payload;

	public SwitchTask(final int taskType, final Object payload) {
		this.taskType = taskType;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch(taskType) {
			case 0: {
				// For type 0 the payload must be a HostPingTask; any other object throws
				// ClassCastException here.
				HostPingTask hostPingTask = (HostPingTask) payload;
				hostPingTask.getClass();
				String hostAddr;
				try {
					// The name is resolved first; if that fails, the callback gets a result built
					// from an empty string and no process is started.
					hostAddr = InetAddress.getByName(hostPingTask.host).getHostAddress();
				} catch (UnknownHostException e) {
					e.printStackTrace();
					hostPingTask.callback.onResult(new PingResult(""));
					return;
				}
				// The interval of 200 ms is written in seconds and the packet size is 56 bytes;
				// for a count of 4 this gives "ping -n -i 0.200000 -s 56 -c 4 <address>".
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
					// All standard output is read before standard error; output lines keep their
					// newline, while error lines are appended without one.
					while ((line = outputReader.readLine()) != null) {
						output.append(line).append("\n");
						hostPingTask.listener.getClass();
					}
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

				// The callback gets whatever was collected, even partial output after an
				// exception.
				hostPingTask.callback.onResult(new PingResult(output.toString()));
				return;
			}
			case 7: {
				ReconnectTimerTask connectTask = (ReconnectTimerTask) payload;
				// The timeout is boxed as a Long to fill the %d pattern.
				AbstractSocket.LOGGER.fine(String.format("connect attempt timed out after %d", Long.valueOf(connectTask.timeout)));
				// A timed-out connect destroys its handle, closes the socket and emits a
				// timeout error before throwing.
				connectTask.subscription.destroy();
				connectTask.engineSocket.close();
				connectTask.engineSocket.emit("error", new SocketIOException("timeout"));
				throw null;
			}
		}
	}
}
