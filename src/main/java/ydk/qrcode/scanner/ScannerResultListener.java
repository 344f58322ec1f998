package ydk.qrcode.scanner;

/**
 * 扫描结果查看
 */
public interface ScannerResultListener {

    /**
     * 扫描结果查看回调
     * @param text 扫描结果
     */
    void onScannerResult(String text);
}
