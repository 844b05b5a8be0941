/*
 * Stand-in for the app's web backend (www.vote-app.example, www.app-portal.example,
 * www.app-site.example): HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443, answering the app's
 * requests from the data files in stubs/data.
 */
package standins;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PortalServer {

    static class Player {
        String mail;
        String name;
        int credits;
        boolean bounced;
    }

    static class NewsItem {
        String date;
        String title;
        String introtext;
        String link;
        String imageMedium;
    }

    static class News {
        String url;
        List<NewsItem> items;
    }

    /** The paths requested so far, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final File data;
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final HttpsServer https;

    public PortalServer(File data, File keyStore, char[] password) throws Exception {
        this.data = data;
        SSLContext tls = tls(keyStore, password);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", this::handle);
        https.createContext("/", this::handle);
        http.start();
        https.start();
    }

    /** The TLS context that serves the portal's certificate from the given PKCS12 key store. */
    public static SSLContext tls(File keyStore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(path);
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/app/wrong_mails.php")) {
            List<String> mails = new ArrayList<>();
            for (Player player : players()) {
                if (player.bounced) {
                    mails.add(player.mail);
                }
            }
            body = json(mails);
        } else if (path.equals("/app/get_points_for_user.php")) {
            body = highScores(query.get("mail"));
        } else if (path.equals("/index.php") && "json".equals(query.get("format"))) {
            body = news();
        } else if (path.endsWith(".png")) {
            File image = new File(data, new File(path).getName());
            if (image.isFile()) {
                body = Files.readAllBytes(image.toPath());
                type = "image/png";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The high-score table, highest credits first, for a player's mail; null for anyone else. */
    private byte[] highScores(String mail) throws IOException {
        List<Player> players = players();
        boolean known = false;
        for (Player player : players) {
            known |= player.mail.equalsIgnoreCase(String.valueOf(mail));
        }
        if (!known) {
            return null;
        }
        players.sort(Comparator.comparingInt((Player p) -> p.credits).reversed());
        List<Map<String, String>> table = new ArrayList<>();
        for (Player player : players) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("Name", player.name);
            row.put("Credits", String.valueOf(player.credits));
            table.add(row);
        }
        return json(table);
    }

    /** The news items, newest first, without their dates. */
    private byte[] news() throws IOException {
        News news;
        try (Reader reader = Files.newBufferedReader(new File(data, "news.json").toPath())) {
            news = gson.fromJson(reader, News.class);
        }
        news.items.sort(Comparator.comparing((NewsItem item) -> item.date).reversed());
        for (NewsItem item : news.items) {
            item.date = null;
        }
        return json(news);
    }

    private List<Player> players() throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(data, "players.json").toPath())) {
            return gson.fromJson(reader, new TypeToken<List<Player>>() { }.getType());
        }
    }

    private byte[] json(Object value) {
        return gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return values;
    }
}
