package shopbackend;

// Stands for the shop's support chat service: its HTTP API under chat/ (auth, api/history) and its
// socket.io endpoint (/chat/api/socket.io/, namespace /chat/api): Engine.IO v4 and Socket.IO v5
// packets over the websocket transport only, the WebSocket protocol itself left to Java-WebSocket.
// The app sends "request" (createMessage); the chat answers with "settings", "setState" and
// "notify" (messageCreated, messageAdded). Messages are kept per user; an operator answers each
// client message from the FAQ topics (Extras.FAQ). Files are uploaded to api/attachFile (multipart,
// part "file"), kept and served back under api/files/{id}; a message carries the uploaded files.

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import shopbackend.ShopBackend.Call;
import shopbackend.ShopBackend.Reply;

final class Chat extends WebSocketServer {

    private static final String NAMESPACE = "/chat/api";
    private static final String PATH = "/chat/api/socket.io/";
    private static final int PING_INTERVAL = 25000;
    private static final int PAGE = 20;

    /** chat token -> user uuid */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** file id -> {name, mime, bytes, chat file} of the uploaded files */
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    /** user uuid -> messages, oldest first */
    private final Map<String, List<Map<String, Object>>> chats = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "shop-chat-ping");
        thread.setDaemon(true);
        return thread;
    });

    Chat(ShopBackend b) throws IOException {
        super(ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        b.on("POST", "auth", c -> {
            String token = UUID.randomUUID().toString();
            tokens.put(token, Catalog.str(c.json(), "uuid"));
            return Shop.obj("token", token);
        });
        b.on("GET", "api/history", this::history);
        b.on("POST", "api/attachFile", c -> attach(b, c));
        b.on("GET", "api/files/{}", c -> files.containsKey(c.param(0)) ? files.get(c.param(0))[2]
            : new Reply(404, Shop.error("file_not_found", "Файл не найден")));
        setDaemon(true);
        start();
        // Pings go to every open socket, but no pong is awaited. The advertised pingTimeout of
        // 20000 is never enforced, so a silent client stays connected, unlike an Engine.IO server,
        // which closes the connection when the pong does not arrive within pingTimeout.
        pings.scheduleAtFixedRate(() -> broadcast("2"), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    void close() {
        pings.shutdownNow();
        try {
            stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A page of the history, newest page first ("page"), or the messages after one ("messageId"). */
    private Object history(Call c) {
        String user = tokens.get(c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
        if (user == null) {
            return new Reply(401, Shop.error("unauthorized", "Authorization error"));
        }
        List<Map<String, Object>> all = messages(user);
        synchronized (all) {
            int pages = Math.max(1, (all.size() + PAGE - 1) / PAGE);
            String after = c.query.get("messageId");
            List<Map<String, Object>> found;
            if (after != null) {
                int i = all.stream().map(m -> m.get("messageId")).collect(Collectors.toList()).indexOf(after);
                found = all.subList(i + 1, all.size());
            } else {
                int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
                int end = Math.max(0, all.size() - (page - 1) * PAGE);
                found = all.subList(Math.max(0, end - PAGE), end);
            }
            return Shop.obj("pages", pages, "messages", new ArrayList<>(found));
        }
    }

    /** The "file" part of a multipart upload, kept; answers the chat file (id, type, mime type, name, link). */
    private Object attach(ShopBackend b, Call c) {
        String type = c.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        // ISO-8859-1 keeps one char per byte, so positions found in the text are byte offsets
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        int part = at < 0 ? -1 : body.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        if (start < 0) {
            return new Reply(400, Shop.error("file_required", "Файл не передан"));
        }
        String headers = body.substring(part, start);
        int end = body.indexOf("\r\n--" + type.substring(at + 9).replace("\"", ""), start + 4);
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        Matcher mime = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
        String fileName = name.find() ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
        String mimeType = mime.find() ? mime.group(1) : "application/octet-stream";
        String id = UUID.randomUUID().toString();
        String kind = mimeType.startsWith("image/") ? "IMAGE" : mimeType.startsWith("audio/") ? "AUDIO"
            : mimeType.startsWith("video/") ? "VIDEO" : "OTHER";
        Map<String, Object> file = Shop.obj("fileId", id, "type", kind, "mimeType", mimeType, "originalName", fileName,
            "link", b.baseUrl() + "chat/api/files/" + id, "previewMobileLink", null);
        files.put(id, new Object[] {fileName, mimeType, Arrays.copyOfRange(c.raw, start + 4, end < 0 ? c.raw.length : end), file});
        ShopBackend.log("chat file " + fileName + " (" + mimeType + ", " + ((byte[]) files.get(id)[2]).length + " bytes)");
        return file;
    }

    private List<Map<String, Object>> messages(String user) {
        return chats.computeIfAbsent(user, u -> new ArrayList<>());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        // Only Engine.IO v4 over the websocket transport is accepted, and the handshake offers no
        // upgrades. A client that opens with HTTP long-polling, the Socket.IO client's default
        // first transport, is closed here with 1008, whereas a Socket.IO server answers polling
        // and then offers the websocket upgrade.
        if (!resource.startsWith(PATH) || !resource.contains("EIO=4") || !resource.contains("transport=websocket")) {
            conn.close(1008, "Unsupported transport");
            return;
        }
        conn.send("0" + ShopBackend.JSON.toJson(Shop.obj("sid", UUID.randomUUID().toString(), "upgrades", List.of(),
            "pingInterval", PING_INTERVAL, "pingTimeout", 20000, "maxPayload", 1000000)));
    }

    /** An Engine.IO packet: 2 ping, 3 pong, 4 message carrying a Socket.IO packet (type, namespace, ack id, data). */
    @Override
    public void onMessage(WebSocket conn, String packet) {
        try {
            receive(conn, packet);
        } catch (IOException e) {
            onError(conn, e);
        }
    }

    private void receive(WebSocket conn, String packet) throws IOException {
        if (packet.equals("2")) {
            conn.send("3");
        }
        // Every Engine.IO packet type other than message is dropped. This includes close ("1"),
        // after which an Engine.IO server ends the connection but this socket stays open.
        if (packet.length() < 2 || packet.charAt(0) != '4') {
            return;
        }
        char type = packet.charAt(1);
        String rest = packet.substring(2);
        String nsp = "/";
        if (rest.startsWith("/")) {
            int comma = rest.indexOf(',');
            nsp = comma < 0 ? rest : rest.substring(0, comma);
            rest = comma < 0 ? "" : rest.substring(comma + 1);
        }
        int digits = 0;
        while (digits < rest.length() && Character.isDigit(rest.charAt(digits))) {
            digits++;
        }
        String ack = rest.substring(0, digits);
        Object data = rest.length() > digits ? ShopBackend.JSON.fromJson(rest.substring(digits)) : null;
        // Only Socket.IO CONNECT, DISCONNECT and EVENT packets are acted on. Binary events and
        // acks sent by the client are ignored, whereas a Socket.IO server reassembles binary
        // attachments and passes acks to the waiting callback.
        if (type == '0') {
            connect(conn, nsp, data);
        } else if (type == '1') {
            conn.setAttachment(null);
        } else if (type == '2' && nsp.equals(NAMESPACE) && conn.getAttachment() != null && data instanceof List) {
            List<?> event = (List<?>) data;
            if ("request".equals(event.get(0)) && event.size() > 1) {
                request(conn, Shop.cast(event.get(1)), ack);
            }
        }
    }

    private void connect(WebSocket conn, String nsp, Object auth) {
        if (!nsp.equals(NAMESPACE)) {
            conn.send("44" + nsp + "," + ShopBackend.JSON.toJson(Shop.obj("message", "Invalid namespace")));
            return;
        }
        String user = auth instanceof Map ? tokens.get(Catalog.str(Shop.cast(auth), "token")) : null;
        if (user == null) {
            conn.send("44" + NAMESPACE + "," + ShopBackend.JSON.toJson(Shop.obj("message", "Authorization error")));
            return;
        }
        conn.setAttachment(user);
        conn.send("40" + NAMESPACE + "," + ShopBackend.JSON.toJson(Shop.obj("sid", UUID.randomUUID().toString())));
        emit(conn, "settings", Shop.obj("filesCnt", 10, "allDayWorking", true));
        emit(conn, "setState", Shop.obj("isAllowInput", true, "inputPlaceholderText", "Сообщение"));
    }

    /** A client message: stored, confirmed (messageCreated), then the operator's answer added. */
    private void request(WebSocket conn, Map<String, Object> event, String ack) {
        Map<String, Object> message = Shop.cast(event.get("payload"));
        if (!"createMessage".equals(event.get("type")) || message == null) {
            return;
        }
        String id = Catalog.str(message, "messageId");
        String text = Catalog.str(message, "text");
        List<Map<String, Object>> all = messages(conn.getAttachment());
        long now = System.currentTimeMillis();
        Map<String, Object> answer = Shop.obj("messageId", UUID.randomUUID().toString(), "timestamp", now + 1,
            "initiator", "operator", "text", answer(text), "operatorInfo", Shop.obj("name", "Оператор", "photo", null));
        synchronized (all) {
            // the app sends the ids of the files it uploaded (fileIds); the history gives the files themselves
            List<Object> sent = Shop.strings(message.get("fileIds")).stream().filter(files::containsKey)
                .map(f -> files.get(f)[3]).collect(Collectors.toList());
            all.add(Shop.obj("messageId", id, "timestamp", now, "initiator", "client", "text", text, "files", sent.isEmpty() ? null : sent));
            all.add(answer);
        }
        Map<String, Object> created = Shop.obj("type", "messageCreated", "payload", Shop.obj("messageId", id));
        if (!ack.isEmpty()) {
            conn.send("43" + NAMESPACE + "," + ack + ShopBackend.JSON.toJson(List.of(created)));
        }
        emit(conn, "notify", created);
        emit(conn, "notify", Shop.obj("type", "messageAdded", "payload", answer));
    }

    /** The answer of the FAQ question sharing most word stems with the text, or the topics to ask about. */
    private static String answer(String text) {
        List<String> words = stems(text);
        String[] best = null;
        long bestCount = 0;
        for (String[] faq : Extras.FAQ) {
            long count = stems(faq[2]).stream().filter(words::contains).count();
            if (count > bestCount) {
                best = faq;
                bestCount = count;
            }
        }
        if (best != null) {
            return best[3];
        }
        return "Уточните, пожалуйста, вопрос. Я могу подсказать по темам: "
            + Arrays.stream(Extras.FAQ).map(f -> f[1]).distinct().collect(Collectors.joining(", ")) + ".";
    }

    private static List<String> stems(String text) {
        return Arrays.stream(String.valueOf(text).toLowerCase(Locale.ROOT).split("[^\\p{L}]+"))
            .filter(w -> w.length() > 3).map(w -> w.substring(0, Math.min(5, w.length()))).collect(Collectors.toList());
    }

    private static void emit(WebSocket conn, String event, Object data) {
        conn.send("42" + NAMESPACE + "," + ShopBackend.JSON.toJson(List.of(event, data)));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ShopBackend.log("chat socket: " + ex);
    }

    @Override
    public void onStart() {
        ShopBackend.log("chat socket.io on port " + getPort());
    }
}
