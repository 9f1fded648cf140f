/*
 * String constants that name message and data fields: command and session keys, card text fields,
 * signature fields, control options and device identifiers. The constant's value, not its Java
 * name, is the key text, and several values differ from their names in case or spelling.
 */
package app.reader;

public class ProtocolKeys {
    /**
     * Command, login and session group; values equal their Java names except samvId.
     */
    public static final String cmd="cmd";                           //指令相关
    public static final String transNum="transNum";//String指令流水号
    public static final String role="role";
    public static final String name="name";
    public static final String userName="userName";
    public static final String pwd="pwd";
    public static final String readerType="readerType";
    public static final String readerMac="readerMac";
    public static final String readResult="readResult";
    public static final String readerVersion="readerVersion";
    public static final String softwareVersion="softwareVersion";
    public static final String resultCode="resultCode";
    public static final String sessionToken="sessionToken";
    public static final String to="to";
    public static final String from="from";
    public static final String msg="msg";
    public static final String type="type";
    public static final String clientToken="clientToken";
    public static final String deviceToken="deviceToken";
    public static final String deviceMac="deviceMac";
    public static final String result="result";
    /**
     * The text is samvID, with a capital ID, unlike the field name.
     */
    public static final String samvId="samvID";

    /**
     * Card data group; every value here equals its Java name.
     */
    public static final String data="data";                     //数据相关
    public static final String cardName="cardName";        //证件名称
    public static final String cardNum="cardNum";          //证件号码
    public static final String cardAddress="cardAddress";  //证件地址
    public static final String uuid="uuid";
    public static final String dn="dn";
    public static final String authority="authority";      //签发机关
    public static final String ethnicity="ethnicity";      //民族种类
    public static final String period="period";            //证件有效期
    public static final String sex="sex";                  //性别
    public static final String birth="birth";
    public static final String nfcSignature="nfcSignature";
    public static final String timeTag="timeTag";          //数据发送时间戳
    public static final String imageBase64="imageBase64";   //头像
    public static final String timestamp="timestamp";       //时间戳

    /**
     * Signature and processing group; every value equals its Java name.
     */
    public static final String procId="procId";             //证件处理流水号
    public static final String contentSign="contentSign";   //证件文字信息加密签名
    public static final String photoSign="photoSign";       //证件照片加密签名
    public static final String contentSignFields="contentSignFields";//证件文字信息加密顺序
    public static final String photoSignFields="photoSignFields";    //证件照片加密顺序
    public static final String readerId="readerId";         //设备编码
    public static final String encryptSign="encryptSign";   //数据签名

    public static final String contentInfo="contentInfo";
    public static final String pictureInfo="pictureInfo";

    public static final String control="control";
    public static final String parse="parse";               //解析
    /**
     * A field cannot be named catch because it is a Java keyword, so the key text catch sits under
     * catchKey.
     */
    public static final String catchKey="catch";            //抓拍
    public static final String delay="delay";               //延时
    /**
     * The key text uses an underscore: read_log.
     */
    public static final String readLog="read_log";
    public static final String parsed="parsed";
    public static final String address="address";
    public static final String cardType="cardType";
    public static final String nationCode="nationCode";
    public static final String sexCode="sexCode";
    /**
     * birth and birthday, sex and sexCode, and ethnicity and nation are separate keys with
     * distinct text.
     */
    public static final String birthday="birthday";
    public static final String nation="nation";
    public static final String effectDate="effectDate";
    public static final String expireDate="expireDate";
    public static final String passNum="passNum";
    public static final String englishName="englishName";
    public static final String signCount="signCount";

    /**
     * Three keys here differ from their Java names: caiji_key, Device_id with a capital D, and
     * factory_id with an underscore.
     */
    public static final String collectKey="caiji_key";
    public static final String deviceId="Device_id";
    public static final String factoryId="factory_id";
    public static final String readUUID="readUUID";
    public static final String cloudReadCert="cloudReadCert";
    public static final String serialNumber="serialNumber";
    public static final String keepParam="keepParam";



}
