/*
 * Holds the settings and session values for one reader request as public fields, most starting as
 * empty strings, with getters and setters that mostly just read or assign them. Many setters
 * return this so calls can be chained; the rest return void. Two lists of ServerInfo entries are
 * kept apart: addCard appends checked, non-duplicate entries to cardList, while addQueuedCard puts
 * new entries at the front of cardQueue. getName and toString pick a fallback value when their
 * main field is null or blank.
 */
package app.auth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReaderRequest implements Serializable {
   public String name;
   public String code;
   public String deviceId;
   public int flags;
   /**
    * Most string fields start as "" so their getters return an empty string rather than null;
    * name, code, deviceId, notes, description, defaultTitle and title start as null instead.
    */
   public String userId = "";
   public String ticket = "";
   public String token = "";
   public String signature = "";
   public String deviceName = "";
   public String merchantId = "";
   public String terminalId = "";
   public String transactionId = "";
   public String sequenceNo = "";
   public String orderNo = "";
   public String pin = "";
   public String amount = "";
   public String remark = "";
   public String notes;
   public String message = "";
   public String ticketNo = "";
   public String filter = "";
   public String description;
   public String category = "";
   public String hashValue = "";
   public String salt = "";
   public String nonce = "";
   public String channelName = "";
   public boolean enabled = true;
   /**
    * Unlike attributes, extras has no initializer, so getExtras returns null unless the public
    * field is assigned directly.
    */
   public Map extras;
   public String responseCode = "";
   public boolean finished = false;
   /**
    * Six slots read and written by index through getValue and setValue; only indexes 0 to 5 are
    * valid, and any other index throws ArrayIndexOutOfBoundsException.
    */
   public int[] values = new int[]{0, 0, 0, 0, 0, 0};
   public String secret = "";
   /**
    * getRetryCount returns 1 until setRetryCount is called.
    */
   public int retryCount = 1;
   public String defaultTitle;
   public String extra = "";
   public int channel = 0;
   public String sdkVersion = "3.06.29_00_release";
   public String protocolVersion = "4.0";
   public boolean debug = false;
   public String appName = "";
   /**
    * getAttributes returns this same map object, so entries a caller adds or removes change the
    * request itself.
    */
   public Map attributes = new HashMap<>();
   public String deviceModel = "";
   public String language = "";
   public String title;
   public String errorMessage = "";
   public String cardNumber = "";
   public String merchantName = "";
   public boolean autoClose = true;
   public List tagList = new ArrayList();
   public JSONObject responseJson = null;
   public JSONObject requestJson = null;
   public String sessionKey = "";
   /**
    * cardList and cardQueue are raw lists; addCard and addQueuedCard put ServerInfo entries in
    * them, and addQueuedCard casts each entry back to ServerInfo when it rebuilds the queue.
    */
   public List cardList = new ArrayList();
   public List cardQueue = new ArrayList();

   /**
    * Returning this allows chains such as new ReaderRequest().setName(n).setMerchantId(m); void
    * setters such as setMessage end a chain.
    */
   public ReaderRequest setName(String name) {
      this.name = name;
      return this;
   }

    public ReaderRequest setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public ReaderRequest setSalt(String salt) {
        this.salt = salt;
      return this;
   }

   public ReaderRequest setMerchantId(String merchantId) {
      this.merchantId = merchantId;
      return this;
   }

   public ReaderRequest setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
   }

   public ReaderRequest setTerminalId(String terminalId) {
      this.terminalId = terminalId;
      return this;
   }

   public ReaderRequest setCardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
   }

   public ReaderRequest setFilter(String filter) {
      this.filter = filter;
      return this;
   }

   public String getDescription() {
      return this.description;
   }

    public ReaderRequest setAmount(String amount) {
       this.amount = amount;
       return this;
    }

    public ReaderRequest setDefaultTitle(String defaultTitle) {
       this.defaultTitle = defaultTitle;
       return this;
    }

    /**
     * Zeroes every slot in place, so the array keeps its six entries and callers holding a
     * reference to it see the zeros.
     */
    public void clearValues() {
      for (int i = 0; i < this.values.length; i++) {
         this.values[i] = 0;
      }

   }

   public int getValue(int index) {
      return this.values[index];
   }

   public void setValue(int index, int value) {
      this.values[index] = value;
   }

    public void clearCardQueue() {
        this.cardQueue.clear();
    }

    public String getAppName() {
        return this.appName;
    }

    // Puts the new entry first, ahead of the ones already queued
    public ReaderRequest addQueuedCard(ServerInfo server) {
        // An entry already present, as judged by the list's contains check, leaves the queue
        // unchanged. Example: queue [A, B], adding C gives [C, A, B]; adding A afterwards changes
        // nothing.
        if (!this.cardQueue.contains(server)) {
            if (!this.cardQueue.isEmpty() && this.cardQueue.size() > 0) {
                // The new entry goes into a temporary list first and the existing entries follow
                // in their current order; the queue is then cleared and refilled from it, so the
                // same list object is kept and references to it stay valid.
                ArrayList reordered = new ArrayList();
                reordered.add(server);

                for (int i = 0; i < this.cardQueue.size(); i++) {
                    ServerInfo cardInfo = (ServerInfo) this.cardQueue.get(i);
                    reordered.add(cardInfo);
                }

                this.cardQueue.clear();
                Iterator iterator = reordered.iterator();

                while (iterator.hasNext()) {
                    ServerInfo queued = (ServerInfo) iterator.next();
                    this.cardQueue.add(queued);
                }
            } else {
                // An empty queue just receives the entry as its only element.
                this.cardQueue.add(server);
            }
        }

        return this;
    }

    public ReaderRequest addCard(ServerInfo server) {
        // Entries are appended at the end only when the server is non-null, its address is not
        // reported empty by EmptyChecker.isEmpty2, its port is above 0 and it is not already in
        // the list; anything else is skipped without an error.
        if (server != null && !EmptyChecker.isEmpty2(server.getAddress()) && server.getPort() > 0 && !this.cardList.contains(server)) {
            this.cardList.add(server);
        }

        return this;
    }

    public void clearCardList() {
        this.cardList.clear();
    }

   /**
    * Returns the list object itself rather than a copy, so changes made by the caller affect the
    * request.
    */
   public List<ServerInfo> getCardQueue() {
      return this.cardQueue;
   }

   public boolean isAutoClose() {
      return this.autoClose;
   }

    public ReaderRequest setAutoClose(boolean autoClose) {
       this.autoClose = autoClose;
       return this;
    }

    public int getChannel() {
       return this.channel;
    }

    public ReaderRequest setDescription(String description) {
       this.description = description;
       return this;
    }

    public ReaderRequest setCategory(String category) {
       this.category = category;
       return this;
    }

    public String getCode() {
        return this.code;
    }

    public ReaderRequest setCode(String code) {
        this.code = code;
        return this;
    }

   public JSONObject getResponseJson() {
      return this.responseJson;
   }

    public ReaderRequest setResponseJson(JSONObject responseJson) {
       this.responseJson = responseJson;
       return this;
    }

    public void setDeviceModel(String deviceModel) {
       this.deviceModel = deviceModel;
    }

    public void setNotes(String notes) {
       this.notes = notes;
    }

    public ReaderRequest setChannel(int channel) {
       this.channel = channel;
       return this;
    }

    public ReaderRequest setDebug(boolean debug) {
       this.debug = debug;
       return this;
    }

    public ReaderRequest setRetryCount(int retryCount) {
       this.retryCount = retryCount;
       return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getFlags() {
        return this.flags;
    }

    public ReaderRequest setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return this.secret;
    }

    public int getRetryCount() {
       return this.retryCount;
    }

   public void setUserId(String userId) {
      this.userId = userId;
   }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public ReaderRequest setOrderNo(String orderNo) {
       this.orderNo = orderNo;
       return this;
    }

   public void setChannelName(String channelName) {
      this.channelName = channelName;
   }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getHashValue() {
        return this.hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public ReaderRequest setEnabled(boolean enabled) {
       this.enabled = enabled;
       return this;
    }

    public Map getAttributes() {
       return this.attributes;
    }

    public boolean isFinished() {
       return this.finished;
    }

    /**
     * The primitive field is boxed, so the returned Boolean is never null.
     */
    public Boolean getEnabled() {
       return this.enabled;
    }

   public boolean isDebug() {
      return this.debug;
   }

    public void setMerchantName(String merchantName) {
       this.merchantName = merchantName;
    }

    public List<ServerInfo> getCardList() {
        return this.cardList;
    }

    public Map getExtras() {
        return this.extras;
    }

    public String getFilter() {
        return this.filter;
    }

    public String getSalt() {
        return this.salt;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getLanguage() {
       return this.language;
    }

    public JSONObject getRequestJson() {
       return this.requestJson;
    }

    public ReaderRequest setRequestJson(JSONObject requestJson) {
       this.requestJson = requestJson;
       return this;
    }

    public String getTransactionId() {
       return this.transactionId;
    }

    public String getUserId() {
       return this.userId;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getSessionKey() {
       return this.sessionKey;
    }

   public String getTicketNo() {
      return this.ticketNo;
   }

   public String getMessage() {
      return this.message;
   }

   public String getSignature() {
      return this.signature;
   }

    public String getExtra() {
        return this.extra;
    }

    public String getCategory() {
        return this.category;
    }

    public String getAmount() {
      return this.amount;
   }

   public String getName() {
      // Falls back to merchantId only when name is null; an empty name is returned as it is.
      return (this.name == null) ? this.merchantId : this.name;
   }

    public String getDefaultTitle() {
        return this.defaultTitle;
    }

   public String getMerchantId() {
      return this.merchantId;
   }

    public String getDeviceName() {
       return this.deviceName;
    }

    public String getCardNumber() {
       return this.cardNumber;
    }

   public String getTerminalId() {
       return this.terminalId;
   }

   public String getDeviceId() {
       return this.deviceId;
   }

   public String getOrderNo() {
       return this.orderNo;
   }

   public List getTagList() {
      return this.tagList;
   }

    public String getPin() {
       return this.pin;
    }

   public String getToken() {
      return this.token;
   }

    public String getSdkVersion() {
       return this.sdkVersion;
    }

    public String getProtocolVersion() {
       return this.protocolVersion;
    }

    public String getDeviceModel() {
       return this.deviceModel;
    }

    public String getChannelName() {
       return this.channelName;
    }

    public String getMerchantName() {
       return this.merchantName;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

   public String getSequenceNo() {
      return this.sequenceNo;
   }

    @Override
    public String toString() {
        // title is used when it has at least one non-whitespace character; otherwise defaultTitle
        // is returned, and that may be null. Example: title "  " trims to length 0, so
        // defaultTitle is returned.
        return this.title != null && this.title.trim().length() != 0 ? this.title : this.defaultTitle;
    }
}
