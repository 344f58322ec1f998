package ydk.qrcode.scanner;

/**
 * 扫描相关属性配置类
 */
public class ScannerConfig {
    /**
     * 扫描边框颜色
     */
    public String boxColor = "#ffffff";
    /**
     * 扫描边角颜色
     */
    public String angleColor = "#ffffff";
    /**
     * 扫描线颜色
     */
    public String lineColor = "#ffffff";
    /**
     * 扫描框宽度
     */
    public int width = 0;
    /**
     * 扫描框高度
     */
    public int height = 0;
    /**
     * 扫描框距离顶部边距
     */
    public int topOffset = 0;

}
