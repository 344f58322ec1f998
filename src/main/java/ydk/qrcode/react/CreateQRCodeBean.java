/*
 * Read-only holder for a QR code's content, pixel width and height, and icon URL; only getters
 * exist, and nothing here assigns the fields.
 */
package ydk.qrcode.react;

public class CreateQRCodeBean {
    private String content;
    private int width;
    private int height;
    private String iconUrl;
    public String getContent() {
        return content;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
}
