/*
 * Plain data holder for one card holder's record read from a card, with helpers that turn raw card
 * bytes and yyyyMMdd strings into display text. Callers set the public fields directly; only the
 * two signature fields also have accessors. extract decodes character data from a byte buffer, and
 * the two format methods rebuild date strings by fixed character positions.
 */
package com.renletro.icardreader.model;

import util.BitUtil;

public class IdentityCardZ {

    public String CertType;//证件类型

    public String PassCardNo;

    public String PassNu;//通行证号码

    public String UUID;

    public String address, authority;

    public String authorityCode;//签发机关代码

    public String birth;

    public String birthPrim;//出生日期

    public String cardNo, chineseName, contentSign;

    public String dn;//证书DN：

    public String englishName;//英文姓名

    public String englishNameBackup, ethnicity, expiryDate, gender, idCardRepNum, idCardVersion, issuanceDate, name, nationality;

    public String nfcSignature;//NFC签名值

    public byte[] originalBytes, originalBytesNotDecode;

    public String originalString, originalStringNotDecode;

    public String period;

    public String periodEnd;//有效期截止日期

    public String periodPrim;//有效期限

    public String periodStart;//有效期起始日期

    public String photoSign;

    public String prevForeignIdAssoc;//原外国人永久居留证关联号

    public int resCode;//证件错误码

    public String timeTag;//时间标签：

    public String idType = "";

    public String oldIdNum = "";

    public String genderCode = "0";

    public String nationCode = "";

    public byte[] avatar = new byte[1024];

    public byte[] Fingerprint = new byte[2048];

    /**
     * Reads the range as consecutive two-byte values through BitUtil.readInt and appends one char
     * per pair, then trims surrounding whitespace. For example, offset 10 and length 6 read pairs
     * at 10, 12 and 14, giving three characters.
     */
    public static String extract(byte[] data, int offset, int length) {
        String result = "";

        for(int pos = offset; pos < offset + length; pos += 2) {
            String next = result + (char)BitUtil.readInt(false, pos, 2, data);
            result = next;
        }

        return result.trim();
    }

    /**
     * 转时间
     * @param birth
     * @return
     */
    public String formatBirth(String birth){
        //20050327
        StringBuilder sb = new StringBuilder();
        // Expects at least eight characters in yyyyMMdd form, so "20050327" becomes 2005年03月27日. A
        // shorter string throws StringIndexOutOfBoundsException.
        sb.append(birth.substring(0,4)).append("年");
        sb.append(birth.substring(4,6)).append("月");
        sb.append(birth.substring(6,8)).append("日");
        return sb.toString();
    }

    /**
     * format 有效期 yyyy.MM.dd-yyyy.MM.dd
     * @param start
     * @param end
     * @return
     */
    public String formatPeriod(String start,String end){
        StringBuilder sb = new StringBuilder();
        sb.append(start.substring(0,4)).append(".");
        sb.append(start.substring(4,6)).append(".");
        sb.append(start.substring(6,8)).append("-");
        // An end value containing 长期 is appended unchanged. Otherwise both dates need at least
        // eight characters, so start 20100101 and end 20200101 give 2010.01.01-2020.01.01.
        if(end.contains("长期")){
            sb.append(end);
        }else{
            sb.append(end.substring(0,4)).append(".");
            sb.append(end.substring(4,6)).append(".");
            sb.append(end.substring(6,8));
        }
        return sb.toString();
    }
    public String getContentSign()
    {
        return contentSign;
    }

    public void setContentSign(String contentSign)
    {
        this.contentSign = contentSign;
    }

    public String getPhotoSign()
    {
        return photoSign;
    }

    public void setPhotoSign(String photoSign)
    {
        this.photoSign = photoSign;
    }


}
