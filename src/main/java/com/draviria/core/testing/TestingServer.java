/*
 * Runs a line-based TCP command server on a background thread so external test tooling can query
 * and control the running game. Each connection carries one comma-separated request line. The name
 * is matched to ServerCommand and the argument count is checked. The work then runs either on the
 * render thread through postRunnable or as an HTTP request, while the server thread waits on this
 * instance's monitor until the callback notifies it. The reply is one newline-terminated line, an
 * ERROR-prefixed string on failure, and the socket is disposed before the next accept.
 */
package com.draviria.core.testing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.Utility;
import com.draviria.util.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TestingServer implements Runnable {

    private static final String TAG = "TestingServer";

    /**
     * Prefix on every error reply, so clients can tell failures apart from results.
     */
    public static final String ERROR = "**--SERVER ERROR--**";

    /**
     * Volatile so that the unsynchronized first check in startServer sees a thread published by
     * another caller.
     */
    private volatile static Thread serverThread = null;
    private int port;

    private TestingServer() {
        port = 9021;
    }

    /**
     * Double-checked start, so concurrent callers create a single server thread. A thread that has
     * died is discarded and a new one is started, and a live one is left running.
     */
    public static void startServer() {
        if (serverThread == null) {
            synchronized (TestingServer.class) {
                if (serverThread == null) {
                    TestingServer server = new TestingServer();
                    serverThread = new Thread(server);
                    serverThread.setName(TAG);
                    serverThread.start();
                }
            }
        } else if (!serverThread.isAlive()) {
            Gdx.app.log(TAG, "Server was dead, starting again");
            serverThread = null;
            TestingServer.startServer();
        } else {
            Gdx.app.log(TAG, "Server already running");
        }
    }

    @Override
    public void run() {
        Gdx.app.log(TAG, "Starting server, listening on port: " + port + " for incoming connections");

        ServerSocketHints serverSocketHint = new ServerSocketHints();
        // 0 means no timeout

        serverSocketHint.acceptTimeout = 0;
        // The port is fixed in the constructor; the socket is opened once and reused for every
        // connection.
        ServerSocket serverSocket = Gdx.net.newServerSocket(Net.Protocol.TCP, port, serverSocketHint);
        Socket socket;
        String message, commandString;
        String[] commands;
        String jsonString;
        String reply;
        ServerCommand command;
        // Serves one connection at a time; the next accept happens only after the current request
        // is answered and its socket disposed.
        while (true) {
            socket = serverSocket.accept(null);

            Gdx.app.debug(TAG, "Got an incoming connection");
            BufferedReader buffer = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            final Json json = new Json();
            try {
                // Read the request from the stream till the newline
                String line = buffer.readLine();
                // A client that closes without sending a line yields an empty message, which gets
                // the empty-message error reply.
                message = line == null ? "" : line.trim();
                // only the command name is logged, arguments may carry credentials
                Gdx.app.debug(TAG, "Received: " + message.split(",")[0]);

                if (message.length() > 0) {
                    // Commands are comma separated
                    commands = message.split(",");
                    // Command names are case-insensitive, but arguments are used untrimmed.
                    // Example: "getTextForWidgetId,score" becomes GETTEXTFORWIDGETID with the
                    // argument "score".
                    commandString = commands[0].trim().toUpperCase();
                    if (!commandString.equals("")) {
                        command = null;
                        try {
                            // valueOf throws for an unknown name and leaves command null, so the
                            // catch below reports an invalid command instead of an execution
                            // failure.
                            command = ServerCommand.valueOf(commandString);
                            // Example: REFRESHCACHE needs 1 argument, so the split must give
                            // exactly 2 parts. split drops trailing empty strings, so
                            // "REFRESHCACHE," gives only 1 part.
                            if (commands.length == command.getArgsLength() + 1) {
                                switch (command) {
                                case GETTEXTFORWIDGETID:
                                    final String widgetId = commands[1];
                                    final List<String> toReturn = new ArrayList<String>();
                                    // The server thread holds the monitor while posting, and wait
                                    // releases it. The render-thread runnable can enter its
                                    // synchronized block only after that, so its notify cannot
                                    // arrive before the wait.
                                    synchronized (this) {
                                        Gdx.app.postRunnable(new Runnable() {

                                            @Override
                                            public void run() {
                                                synchronized (TestingServer.this) {
                                                    Group rootGroup = Utility.getMainGame().getFixedStage().getRoot();
                                                    // Matches by actor name under the fixed stage root.
                                                    // If nothing matches, the list stays empty and the
                                                    // reply is an empty JSON array.
                                                    Actor matchedActor = rootGroup.findActor(widgetId);

                                                    if (matchedActor != null) {
                                                        getTextFromActor(matchedActor, toReturn);
                                                    }
                                                    TestingServer.this.notify();
                                                }
                                            }
                                        });
                                        // An interrupted wait throws, which the catch below
                                        // reports as an exception while executing the command.
                                        wait();
                                    }
                                    jsonString = json.toJson(toReturn);
                                    sendReply(socket, jsonString);
                                    break;
                                case CLEARALLPOPUPS:
                                    synchronized (this) {
                                        Gdx.app.postRunnable(new Runnable() {

                                            @Override
                                            public void run() {
                                                synchronized (TestingServer.this) {
                                                    PopupGroup.getInstance().clearAllPopups();
                                                    TestingServer.this.notify();
                                                }
                                            }
                                        });
                                        wait();
                                    }
                                    jsonString = json.toJson(true);
                                    sendReply(socket, jsonString);
                                    break;
                                case REFRESHCACHE:
                                    // Sends the argument as the Basic Authorization value to the
                                    // game server's refreshCache endpoint, allows up to 120000 ms,
                                    // and replies true only for a 2xx status.
                                    Net.HttpRequest serverRequest = new Net.HttpRequest("GET");
                                    serverRequest.setUrl(Config.SERVER_BASE_URL + "/admin/refreshCache");
                                    serverRequest.setHeader("Authorization", "Basic " + commands[1]);
                                    serverRequest.setTimeOut(120000);
                                    final com.badlogic.gdx.utils.StringBuilder stringResponse = new com.badlogic.gdx.utils.StringBuilder();
                                    synchronized (this) {
                                        Gdx.net.sendHttpRequest(serverRequest, new Net.HttpResponseListener() {

                                            @Override
                                            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                                                synchronized (TestingServer.this) {
                                                    int statusCode = httpResponse.getStatus().getStatusCode();
                                                    // Appends the boolean as text; for example, status
                                                    // 204 gives "true" and 500 gives "false".
                                                    stringResponse.append(statusCode >= 200 && statusCode < 300);
                                                    TestingServer.this.notify();
                                                }
                                            }

                                            @Override
                                            public void failed(Throwable t) {
                                                synchronized (TestingServer.this) {
                                                    // A failed request, such as a timeout, is reported
                                                    // as false instead of leaving the server thread
                                                    // waiting.
                                                    stringResponse.append(false);
                                                    TestingServer.this.notify();
                                                }
                                            }
                                        });
                                        wait();
                                    }

                                    boolean finalResponse;
                                    try {
                                        finalResponse = Boolean.parseBoolean(stringResponse.toString());
                                    } catch (Exception e) {
                                        Gdx.app.debug(TAG, "Not able to convert response to boolean: " + stringResponse.toString());
                                        finalResponse = false;
                                    }

                                    jsonString = json.toJson(finalResponse);
                                    sendReply(socket, jsonString);
                                    break;
                                case CLEARALLDEBRIS:
                                    final com.badlogic.gdx.utils.StringBuilder debrisResponse = new com.badlogic.gdx.utils.StringBuilder();
                                    synchronized (this) {
                                        Gdx.app.postRunnable(new Runnable() {

                                            @Override
                                            public void run() {
                                                synchronized (TestingServer.this) {
                                                    // The game's own execute performs the clearing, and
                                                    // its returned string is sent as the reply without
                                                    // JSON encoding.
                                                    String returnedValue = Utility.getMainGame()
                                                                    .execute(ServerCommand.CLEARALLDEBRIS);
                                                    debrisResponse.append(returnedValue);
                                                    TestingServer.this.notify();
                                                }
                                            }
                                        });
                                        wait();
                                    }
                                    jsonString = debrisResponse.toString();
                                    sendReply(socket, jsonString);
                                    break;
                                // Reached only by a ServerCommand constant that has no case here.
                                default:
                                    reply = ERROR + ":Command not yet implemented on server";
                                    jsonString = json.toJson(reply);
                                    sendReply(socket, jsonString);
                                    Gdx.app.debug(TAG, "Command not yet implemented on server");
                                    break;
                                }
                            } else {
                                // Reports the expected and received counts; for example,
                                // GETTEXTFORWIDGETID with no argument gives expected 1, received
                                // 0.
                                reply = ERROR + ":Invalid number of arguments received expected "
                                                + command.getArgsLength() + " agrs, received " + (commands.length - 1) + " args";
                                jsonString = json.toJson(reply);
                                sendReply(socket, jsonString);
                                Gdx.app.debug(TAG, reply);
                            }
                        } catch (Exception e) {
                            // A null command means the name lookup failed; otherwise the command
                            // was valid and its execution threw.
                            if (command == null) {
                                reply = ERROR + ":Invalid command sent to server";
                                jsonString = json.toJson(reply);
                                sendReply(socket, jsonString);
                                Gdx.app.error(TAG, "Invalid command sent to server:" + commandString);
                            } else {
                                reply = ERROR + ":Exception occured while executing command";
                                jsonString = json.toJson(reply);
                                sendReply(socket, jsonString);
                                Gdx.app.error(TAG, "Exception occured while executing command:" + commandString, e);
                            }
                        }
                    } else {
                        reply = ERROR + ":Empty command received from client";
                        jsonString = json.toJson(reply);
                        sendReply(socket, jsonString);
                        Gdx.app.error(TAG, "Empty command received from client");
                    }
                } else {
                    reply = ERROR + ":Empty message received from client";
                    jsonString = json.toJson(reply);
                    sendReply(socket, jsonString);
                    Gdx.app.debug(TAG, "Empty message recieved from client");
                }
            } catch (IOException e) {
                reply = ERROR + ":Server Exception occured while reading message from client";
                jsonString = json.toJson(reply);
                sendReply(socket, jsonString);
                Gdx.app.error(TAG, "Exception occured while reading message from client", e);
            }
            // The connection is closed after each reply, so a client must open a new connection
            // for each command.
            socket.dispose();
        }
    }

    /**
     * Appends the newline that clients read up to; bytes use the platform default charset, and
     * write failures are only logged.
     */
    private void sendReply(Socket socket, String jsonReply) {
        try {
            String message = jsonReply + '\n';
            socket.getOutputStream().write(message.getBytes());
        } catch (IOException e) {
            Gdx.app.error(TAG, "Exception occured while sending reply to client", e);
        }
    }

    /**
     * Collects label text depth-first in child order. Newlines become spaces, and pairs of spaces
     * are collapsed in a single pass. Example: "Gold\n 100" becomes "Gold 100", while a run of
     * three spaces only shrinks to two. Actors that are neither a Label nor a Group add nothing.
     */
    private List<String> getTextFromActor(Actor actor, List<String> toReturn) {
        String text;

        if (actor instanceof Label) {
            text = ((Label) actor).getText().toString();
            text = text.replaceAll("\n", " ").replaceAll("  ", " ");
            toReturn.add(text);
        } else if (actor instanceof Group) {
            Group group = (Group) actor;
            // Called only inside the render-thread runnable, so the children are not changed by
            // the game while this walk runs.
            int childCount = group.getChildren().size;
            Array<Actor> children = group.getChildren();
            Actor childActor;
            for (int i = 0; i < childCount; i++) {
                childActor = children.get(i);
                getTextFromActor(childActor, toReturn);
            }
        }
        return toReturn;
    }
}
