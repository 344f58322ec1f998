package ydk.qrcode.zixing.bean;

/**
 * Scan settings: whether one-dimensional bar codes are read besides QR codes.
 */
public class ZxingConfig {
    private boolean decodeBarCode = true;

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }
}
