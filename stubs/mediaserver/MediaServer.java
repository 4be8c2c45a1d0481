package mediaserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the app's media server, which can't be had here: serves the files under one folder
 * over HTTP on this machine, and answers a folder with its file names, one per line.
 * Run: java -cp target/classes mediaserver.MediaServer [folder] [port]
 */
public class MediaServer {

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = new byte[0];
            int status = 200;
            if (file.isDirectory()) {
                String[] names = file.list((dir, name) -> new File(dir, name).isFile());
                Arrays.sort(names);
                body = String.join("\n", names).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/media");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        start(root, port);
        System.out.println("Serving " + root.getAbsolutePath() + " on http://127.0.0.1:" + port + "/");
    }
}
