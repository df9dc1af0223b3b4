package webview;

/** The client used on API 24 and above; it answers as CompatWebViewClient does. */
public class PlatformWebViewClient extends CompatWebViewClient {
}
