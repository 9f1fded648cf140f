/*
 * Mutable holder for a response's code (starting at -1), message, params map and raw bytes, with a
 * charset defaulting to UTF-8 for decoding.
 */
package app.auth;

import java.util.Map;

public class ResponseData {

    public Integer code = -1;
    public String message;
    public Map params;
    public byte[] data;
    public String charset = "UTF-8";

    public ResponseData() {
    }

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getText() {
        // Returns null both when no data is set and when decoding fails, such as for an unknown
        // charset name, so callers cannot tell these apart.
        try {
            return this.data == null?null:new String(this.data, this.charset);
        } catch (Exception e) {
            return null;
        }
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
