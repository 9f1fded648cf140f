/*
 * Drives a USB card reader to open an identity card and finish reading it by relaying packets
 * between the reader and a remote server. openCard runs openIdCard on a worker thread under a
 * timeout. openIdCard sends command 0x90 to the reader, gets authorization, then walks the server
 * list and calls runTransaction for each attempt. runTransaction blocks on lock while
 * ReaderTransThread shuttles packets until a final reply is parsed by parseIdCard into cardNo and
 * idCardCallback. The worker and the calling thread share lastResponse, cardData, cancelled and
 * reopenPending through the outer instance. Methods that call checkReady throw IOException until
 * powerOnReader has set the reader state to 3.
 */
package app.auth;

import android.content.Context;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import idcard.reader.CardInfoCodec;
import idcard.reader.CardInfoListener;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;
import progress.ProgressCallback;
import apdu.Apdu;
import slot.CardSlotType;

public class OtgReaderDriver
{

    /**
     * Created in the constructor; checkReady and runTransaction treat a null link as not ready.
     */
    public UsbCardReader link = null;
    /**
     * Monitor that runTransaction waits on and that ReaderTransThread notifies from its finally
     * block.
     */
    public Object lock = new Object();
    public String serial = "";
    public Context context;

    /**
     * Read by ReaderTransThread and runTransaction; when true, server replies are no longer
     * forwarded to the reader, and runTransaction sends an empty packet instead of calling
     * readUid.
     */
    public boolean cancelled = false;
    public String deviceCode = "";
    public String[] tokens = {"","","","",""};
    public ReaderManager samReader;
    /**
     * Number of consecutive attempts openIdCard makes on one server before moving to the next.
     */
    public int retryLimit = 2;
    public long startTime = 0;
    public long endTime = 0;
    public String cardNo = "";
    public byte slot = 0;
    /**
     * Set by ReaderTransThread when the reader answers an authorization packet with status 1;
     * openIdCard's retry loop then re-sends command 0x90 before the next attempt.
     */
    public boolean reopenPending;
    public IdInfoListener idCardCallback;
    public StateListener stateListener;
    public RetryPolicy retryPolicy;
    public ReaderRequest params ;
    public IDecodeIDServerListener listener;
    /**
     * Full raw bytes of the last successful 0x90 reply; ReaderTransThread sends them as the first
     * packet to the server.
     */
    public byte[] cardData;
    /**
     * Packet currently in flight: the reader's reply, then the server's answer, replaced on every
     * round of the relay loop.
     */
    public Apdu lastResponse;
    public byte[] sessionKey;
    /**
     * Thread of the most recent openCard call, kept so a later call can wait for it if it outlived
     * its timeout.
     */
    public Thread openWorker;



    public OtgReaderDriver(Context context, IdInfoListener cb, StateListener sl, RetryPolicy rp,ReaderRequest req){
        this.idCardCallback = cb;
        /**state listener*/
        this.stateListener =sl;
        /**重试规则*/
        this.retryPolicy =rp;
        // params must be assigned before initReader, which passes it to ReaderManager.configure.
        this.params = req;
        this.context = context;

        link = new UsbCardReader(context);
        initReader();

        // Parses the request's category string as hex into the session key.
        sessionKey = HexUtil2.hexStringToBytes(req.getCategory());

    }


    //region 读卡器名称
    public String getReaderName() throws IOException {
        checkReady();
        StringBuffer sb = new StringBuffer("");
        try{
            // Tries command 0x2E first; any non-empty reply is returned as the name, decoded with
            // the platform charset.
            Apdu cardpkg = link.transceive(new Apdu().setCmd((byte) 0x2E).setFlag((byte)0).setTail((byte)0x2e));
            if((cardpkg !=null && cardpkg.getData()!=null && cardpkg.getData().length>=1)){
                SrLogger.infoLocated("OTGReaderDrvier","getReaderName success "+ new String(cardpkg.getData()));
                return new String(cardpkg.getData());
            }else{

                // Fallback: command 0x28, whose text reply is reformatted below.
                cardpkg = link.transceive(new Apdu().setCmd((byte) 0x28).setFlag((byte)0).setTail((byte)0x28));

                if((cardpkg !=null && cardpkg.getData()!=null && cardpkg.getData().length>=1)){
                    SrLogger.infoLocated("OTGReaderDrvier","getReaderName success "+ new String(cardpkg.getData()));
                }else{
                    return "";
                }

                byte[] b2   = cardpkg.getData();
                String s = new String(b2);
                // Reformatting, traced with the reply "A01FBC3E8": char 0 'A', hex "01F" gives 31,
                // char 4 'B', hex 'C' gives 12, giving "A31B12". A reply shorter than seven
                // characters makes a parse throw, and the catch turns that into "".
                sb.append(s.charAt(0))
                        .append(String.valueOf(Integer.parseInt(s.substring(1, 4), 16)))
                        .append(String.valueOf(s.charAt(4)))
                        .append(String.valueOf(Integer.parseInt(String.valueOf(s.charAt(5)), 16)));
                // Continuing the example, hex "3E8" gives 1000; the loop below left-pads it with
                // zeros to at least five digits, "01000", for a final "A31B1201000".
                String secondPartS = String.valueOf(Integer.parseInt(s.substring(6, s.length()), 16));

                while (true) {
                    if (!(secondPartS.length() < 5)) break;
                    secondPartS = "0" + secondPartS;
                }
                return sb.append(secondPartS) + "";

            }
        }catch (Exception e){
            SrLogger.errorLocated("OTGReaderDrvier","getReaderName err",e);
            return "";
        }


    }


    //endregion

    public final void initReader(){

        // Takes the shared ReaderManager configured with the request; openIdCard later returns
        // -10010 if this is null.
        samReader = ReaderManager.getInstance().configure(params);

        if (stateListener != null){
            stateListener.stateChanged(0);
            stateListener.stateChanged(4);
        }
    }

    //region 上电
    public int powerOnReader() {

        // Reader state 3 is the only state checkReady accepts, so only a successful open enables
        // the command methods.
        if (link.findAndOpenDevice()) {
            link.setReaderState(3);
            return 0;
        } else {
            link.setReaderState(0);
            return -1;
        }

    }
    //endregion


    //region 读卡号

    public String readCardNumber() throws IOException {

        checkReady();

        // A null reply or a reply without data gives "" rather than an exception; bytes are
        // decoded with the platform charset.
        Apdu rpkg = link.transceive(new Apdu().setCmd((byte) 0x26).setFlag((byte)0).setTail((byte)0x26));
        String  str =   "";

        if(rpkg == null){
            return str;
        }
        byte[] data = rpkg.getData();
        if(data!=null){
            str = new String(data);
        }

        return str;
    }
    //endregion


    public String readCardId()  throws IOException {

        checkReady();

        // A null reply returns null, but a reply with fewer than 10 data bytes throws.
        Apdu rpkg = link.transceive(new Apdu().setCmd((byte) 0x28).setFlag((byte)0).setTail((byte)0x28));

        if(rpkg == null){
            return null;
        }

        byte[] data = rpkg.getData();
        if(data == null || data.length < 10){
            throw new IOException("");
        }
        byte[] b = new byte[16];
        // The first 10 data bytes go to positions 6 to 15 of a 16-byte buffer, so the formatted id
        // always begins with six zero bytes.
        System.arraycopy(data, 0, b, 6, 10);
        return HexUtil2.bytesToSpacedHex(b,0,0,b.length);
    }

    public int openCard(long timeoutMs){

        // 上次超时的读卡仍在进行时不再开新的
        if (openWorker != null) {
            // A previous read that timed out may still be running; waiting up to timeoutMs lets it
            // finish before cardNo and serial are cleared.
            try {
                openWorker.join(timeoutMs);
            } catch (InterruptedException e) {
            }
            if (openWorker.isAlive()) {
                // The same code is returned when the new read times out, so callers cannot tell
                // these two cases apart.
                return -10007;
            }
        }
        cardNo="";
        serial="";

        final Object waitLock = new Object();
        // One-element array so the anonymous thread can write a result the caller reads; it stays
        // -10007 if the wait times out.
        final int result[] = new int[1];
        result[0] = -10007;

        // waitLock is taken before the worker starts, so the worker's notify cannot happen before
        // wait begins: the worker blocks on the monitor until wait releases it.
        synchronized (waitLock) {
            Thread opencardTimer = new Thread() {
                @Override
                public void run() {
                    result[0] = openIdCard();
                    try {
                        synchronized (waitLock) {
                            waitLock.notify();
                        }
                    } catch (Exception e) {
                    }
                }
            };

            // Stored before start so the next openCard call sees this worker even if this call
            // times out.
            openWorker = opencardTimer;
            opencardTimer.start();

            try {
                // Returns on notify or after timeoutMs; on timeout the worker keeps running and
                // its later result is lost to this call.
                waitLock.wait(timeoutMs);
            } catch (InterruptedException e) {
                result[0] = -10007;
            }

        }

        return result[0];

    }

    /**
     * 自定义命令
     * @param cmd 自定义包Hex格式
     * @param callback 回调接口
     * @return 包发送结果
     */
    public int sendCommand(String cmd,ProgressCallback callback){
        return link.runWithProgress(cmd,callback);
    }

    public final int runTransaction(final ServerConnector session) {

        if (link == null){
            return -10102;
        }

        int result;

        ReaderTransThread readerThread = new ReaderTransThread(link, session);

        try {
            // Starting the worker while holding lock ensures its notifyAll comes after wait has
            // released the monitor, so the wakeup is not missed. The wait has no timeout and ends
            // only when the worker exits.
            synchronized (lock){
                readerThread.start();
                lock.wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            readerThread.interrupt();
            // After the relay ends, a cancelled session gets an empty packet sent to the reader;
            // otherwise the reader's uid is read. The returned values are not used.
            int status =  cancelled ? 1 : 0;
            if(status == 1){
                link.sendAndReceive(new byte[]{});
            }else {
                link.readUid();
            }
            // Holds the worker's final code, or its initial -10007 if the wait was interrupted
            // before the worker wrote one.
            result = readerThread.getResult();
        }

        return result;
    }



    public void endSession()  throws IOException {

        checkReady();
        // Command 0xF2 carrying the slot byte; the reply is discarded.
        link.transceive(new Apdu().setCmd((byte)0xF2).setFlag((byte)0).setDataByte(slot).setTail((byte)0xF2));

    }

    public void setListener(IDecodeIDServerListener listener){
        this.listener = listener;
    }


    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSlot(CardSlotType cardSlotType){

        // Slot values are sent as the first data byte by endSession, transmitCard and
        // readCardData; a case not listed leaves slot unchanged.
        switch (cardSlotType){
            case NFC_ID_SLOT:
                slot = 3;
                break;
            case NFC_SLOT:
                slot = 2;
                break;
            case ICC_SLOT:
            case SIM_SLOT:
                slot = 0;
                break;
        }
    }


    /**
     * Relays packets between the server session and the reader on a daemon thread, leaving its
     * outcome in result and waking runTransaction through lock when done.
     */
    public class ReaderTransThread extends Thread {

        public UsbCardReader link;
        public ServerConnector session;
        public int result = -10007;

        public ReaderTransThread(UsbCardReader link, ServerConnector ss) {
            this.setName("Reader-Trans");
            this.setDaemon(true);
            this.link = link;
            this.session = ss;
        }

        public int getResult() {
            return result;
        }

        @Override
        public void run() {
            try {



                // A non-zero connect code becomes the transaction result unchanged.
                int connectResult = session.connect(params);
                SrLogger.info("connect sam result: " + connectResult);
                if(connectResult !=0){
                    result = connectResult;
                    return;
                }


                if (null == lastResponse) {
                    SrLogger.debugLocated("OTGReaderDrvier","pkg null,create new");
                    lastResponse = new Apdu();
                }

                // The first packet to the server is the raw reply saved from the 0x90 command.
                lastResponse.setRaw(cardData);
                /**
                 * 开始下发并验证authStart
                 */
                stateListener.stateChanged(11);

                // The counter is decremented before the check, so the loop runs at most 21 rounds;
                // if it runs out, result stays -10007.
                int resLimit = 21;

                while (true) {
                    resLimit--;
                    if (resLimit < 0) {
                        break;
                    }

                    SrLogger.infoLocated("OTGReaderDrvier",""+ Integer.toHexString(lastResponse.getCmd()& 0xFF) +",SAM resStatus:" + lastResponse.getStatus());
                    // Each round sends the current packet to the server and takes its answer as
                    // the next packet.
                    lastResponse = session.transmit(lastResponse);
                    SrLogger.infoLocated("OTGReaderDrvier","");
                    if (lastResponse == null ){
                        result = -10012;  // 下发失败
                        break;
                    }


                    SrLogger.infoLocated("OTGReaderDrvier","CMD:"+ Integer.toHexString(lastResponse.getCmd()& 0xFF) +",SAM resStatus:" + lastResponse.getStatus() + ",pkgLen:"+ lastResponse.getLength());
                    if (lastResponse != null) {
                        if(lastResponse.getStatus() != 0){
                            result = -10317;
                            break;
                        }
                      }

                    // Server answer 0xFF ends the relay with -10316.
                    if (lastResponse.getCmd() == (byte) 0xFF) {
                        result = -10316;
                        break;
                    }

                    if (lastResponse.getCmd() == (byte)0xA4) {
                        stateListener.stateChanged(12);
                        SrLogger.debug("");
                    }
                    if (lastResponse.getCmd() == (byte)0xA5) {
                        stateListener.stateChanged(14);
                        SrLogger.debug("");
                    }
                    // Commands 0xF2 and 0xF5 mark the final answer: its packet is parsed into card
                    // data and the relay ends with 0.
                    if(lastResponse.getCmd() == (byte)0xF2 || lastResponse.getCmd() == (byte)0xF5 ){
                        stateListener.stateChanged(16);
                        if(lastResponse.getStatus() == 0){
                            SrLogger.info("");
                            parseIdCard(lastResponse);
                            result = 0;
                            break;
                        }else{
                            SrLogger.info("");
                            result = -10331;
                            break;
                        }
                    }


                    // Only 0xA4 and 0xA5 answers go on to the reader; any other command ends with
                    // -10317. When cancelled, nothing is forwarded and the same packet is sent to
                    // the server again next round.
                    if (!cancelled) {
                        if(lastResponse.getCmd()== (byte)0xA4 || lastResponse.getCmd()== (byte)0xA5 ){

                            // 授权指令转发给读卡器
                            lastResponse = link.transceive(lastResponse);
                            // A reader error keeps the reader's packet as lastResponse, so the
                            // result code is chosen from the reader's reply command: -10115 for
                            // 0xA4 and -10121 for 0xA5.
                            if(lastResponse !=null && lastResponse.getStatus()!=0){
                                SrLogger.error(HexUtil2.bytesToSpacedHex(lastResponse.getBytes(), 0, 0, lastResponse.getBytes().length));
                                // 标记需重新打开身份证
                                if (lastResponse.getStatus() == 1){
                                    reopenPending = true;
                                }
                                if(lastResponse.getCmd()== (byte)0xA4){
                                   result = -10115;
                                }
                                if(lastResponse.getCmd()== (byte)0xA5){
                                    //特征比对失败
                                    result = -10121;
                                }
                                break;
                            }
                            if (lastResponse == null) {
                                result = -10113;
                                break;
                            }
                        }else {
                            result = -10317;
                            SrLogger.error(HexUtil2.bytesToSpacedHex(lastResponse.getBytes(), 0, 0, lastResponse.getBytes().length));
                            break;
                        }

                    }

                }
            } catch (Exception e) {
                SrLogger.errorLocated("OTGReaderDrvier","readerId exception", e);
                result = -99;
            }finally {
                // Runs on every exit path, including early returns and exceptions, so
                // runTransaction always wakes.
                synchronized (lock) {
                    lock.notifyAll();
                } // notify main thread
            }
        }
    }



    /**
     * Returns null for a null command; every other failure throws IOException, so a non-null
     * return always has at least one byte.
     */
    public byte[] transmitCard(byte[] cmd)  throws  IOException {


        checkReady();
        byte[] resData = null;

        if (cmd == null){
            SrLogger.errorLocated("OTGReaderDrvier","");
            return resData;
        }

        // The command is sent as command 0xF3 with the slot byte prepended; for example cmd
        // {0x00,0xA4} in slot 2 becomes {0x02,0x00,0xA4}.
        byte[] c = new byte[cmd.length + 1];

        c[0] = slot;

        System.arraycopy(cmd,0,c, 1, cmd.length);
        Apdu rpkg = link.transceive(new Apdu().setCmd((byte) 0xF3).setFlag((byte)0).setData(c));


        if(rpkg == null){
            throw new IOException("TransmitCard失败pkg null");
        }

        if(rpkg.getBytes()!=null && rpkg.getData()!=null && rpkg.getData().length>0) {
                SrLogger.debugLocated("OTGReaderDrvier","transmitCard receive:" + HexUtil2.bytesToSpacedHex(rpkg.getBytes(), 0, 0, rpkg.getBytes().length));
        }


        if(rpkg.getStatus() != 0){
            throw new IOException("TransmitCard失败status:"+rpkg.getStatus());
        }

        if(rpkg.getData() != null && rpkg.getData().length>0){
            resData = rpkg.getData();
        } else {
            throw new IOException("TransmitCard失败data null");
        }

        return resData;
    }

    public Apdu sendApdu(Apdu apdu) {

        // Sends the packet as given, without checkReady.
        return link.transceive(apdu);

    }
    public byte[] readCardData()  throws IOException {


        checkReady();
        // Command 0xF1 with the slot byte; status 0 returns the data as is, which may be null, and
        // any other outcome throws.
        Apdu rpkg = link.transceive(new Apdu().setCmd((byte) 0xF1).setFlag((byte)0).setDataByte(slot).setTail((byte)0xF1));
        if(rpkg!=null && rpkg.getStatus()==0){
            byte[] data = rpkg.getData();
            return data;

        }else {
            if (rpkg!=null){
                SrLogger.error(""+ HexUtil2.bytesToSpacedHex(rpkg.getBytes(),0,0,rpkg.getBytes().length));
            }
            throw new IOException("");
        }

    }

    /**
     * 检查设备状态
     * @throws IOException
     */
    public final void checkReady() throws IOException {
        // Any state other than 3, set only by a successful powerOnReader, throws with an empty
        // message.
        if (link == null || link.getReaderState() != 3){
                SrLogger.info(link!=null?"reader state: " + link.getReaderState():"reader null");
                throw new IOException("");
        }
    }

    public void close(){
        link.closeConnection();
    }


    public final int openIdCard() {



        // Each read gets a fresh serial number, stored into the request description.
        GuidManager.getInstance().generateGuid();
        String guid = GuidManager.getInstance().getGuid();

        SrLogger.info("OTG正在读取,流水号:" + guid);

        params.setDescription(guid);
        params.setRetryCount(2);
        params.setCardNumber("");
        params.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(context));

        lastResponse = null;
        cardData = null;
        /**
         * 开始打开身份证
         */
        stateListener.stateChanged(10);
        // Opens the card with command 0x90. A null reply, non-zero status, empty data or exactly
        // two data bytes count as failure: -10106 when the reply has bytes, -10104 when it is
        // null.
        Apdu cardpkg = link.transceive(new Apdu().setCmd((byte) 0x90).setFlag((byte)0));
        lastResponse = cardpkg;
        if(cardpkg ==null || cardpkg.getStatus() !=0 || cardpkg.getData() == null || cardpkg.getData().length == 0 || cardpkg.getData().length == 2){
            SrLogger.errorLocated("OTGReaderDrvier","打开身份证: 失败");
             if(lastResponse !=null && lastResponse.getBytes().length >0){
                    SrLogger.errorLocated("OTGReaderDrvier", HexUtil2.bytesToSpacedHex(lastResponse.getBytes(), 0, 0, lastResponse.getBytes().length));
                return -10106;
                }else {
                    SrLogger.errorLocated("OTGReaderDrvier","OPENID REUTN NULL" );
                return -10104;
            }

        }
        // Copies the whole raw packet, not only its data field, as the first packet for the
        // server.
        cardData = new byte[lastResponse.getBytes().length];
        System.arraycopy(lastResponse.getBytes(), 0, cardData, 0, cardData.length);
        SrLogger.info("打开身份证: 成功");

        int result = -10007;

        ServerConnector session = new ServerConnector(stateListener);

        try {

            if(samReader == null){
                return -10010;
            }


            final AuthServerClient authClient = AuthServerClient.INSTANCE;
            // Authorization must succeed before any server is tried; its non-zero code is returned
            // directly.
            result =authClient.getIdentity(params);
            if(result!=0){
                SrLogger.errorLocated("OTGReaderDrvier","reqAuth : " + result);
                return result;
            }


            // Candidate servers are the card list followed by the card queue, in that order.
            List<Object> servers = new ArrayList<>();
            if (params.getCardList() != null && !params.getCardList().isEmpty()){
                for (ServerInfo s: params.getCardList()) {
                    servers.add(s);
                }
            }
            if (params.getCardQueue() != null && !params.getCardQueue().isEmpty()){
                for (ServerInfo s: params.getCardQueue()) {
                    servers.add(s);
                }
            }

            if(servers.size() ==0){
              return -10010;
            }

            boolean firstAttempt = true;
            int i = samReader.getServerIndex(context); // 当前服务器索引
            // iLast is the server just before the starting one, cyclically, so the rotation visits
            // each server once. With 3 servers and a saved index 1, the order is 1, 2, 0, and the
            // loop stops after server 0 uses its retryLimit attempts.
            int iLast = i > 0?(i - 1):(servers.size() - 1); // 最后一个
            reopenPending = false;
            result = -10007;
            for (int j = 0, retrys = 0; ; ) {
                if (j == 0){
                    session.setServer((ServerInfo) servers.get(i));
                }else {
                    // Attempts counted in retrys move to the next server once retryLimit is
                    // reached; reaching iLast with no attempts left ends the loop.
                    if (retrys >= retryLimit) {
                        retrys = 0;
                        if (i == iLast) break;
                        i++;
                        if (i >= servers.size()) i = 0;
                        SrLogger.debugLocated("OTGReaderDrvier","" + session.getServer() +  "] 已经连续 2 次失败，切换到下一个服务器");
                        session.setServer((ServerInfo) servers.get(i % servers.size()));

                    }
                }
                try{
                    Thread.sleep(50);
                }catch (InterruptedException itre){

                }

                SrLogger.debug("" + session.getServer() + "");
                j++;
                SrLogger.debug("" + j + "");
                if(listener!=null){
                    listener.getThisServer(session.getServer().getAddress(),session.getServer().getPort(),retrys+1);
                }
                //重新打开
                if(reopenPending){
                    reopenPending = false;

                    cardpkg = link.transceive(new Apdu().setCmd((byte)0x90).setFlag((byte)0));
                    lastResponse = cardpkg;

                    if(cardpkg ==null || cardpkg.getStatus() !=0 || cardpkg.getData() == null || cardpkg.getData().length == 0 || cardpkg.getData().length == 2){
                        SrLogger.errorLocated("OTGReaderDrvier","打开身份证: 失败");
                        if(lastResponse !=null && lastResponse.getBytes().length >0){
                            SrLogger.errorLocated("OTGReaderDrvier", HexUtil2.bytesToSpacedHex(lastResponse.getBytes(), 0, 0, lastResponse.getBytes().length));
                            return -10106;
                        }else {
                            SrLogger.errorLocated("OTGReaderDrvier","OPENID REUTN NULL" );
                            return -10104;
                        }
                    }
                    cardData = new byte[lastResponse.getBytes().length];
                    System.arraycopy(lastResponse.getBytes(), 0, cardData, 0, cardData.length);
                    SrLogger.info("打开身份证: 成功");
                }

                // Each attempt ends with a disconnect, so the next attempt or server starts a new
                // connection.
                result = runTransaction(session);
                session.disconnect();
                retrys++;
                // 首次读卡打开失败直接返回
                if (firstAttempt && (result == -10106
                        || result == -10104)) {
                    return result;
                }
                // Success, -10010 or any positive code ends the read without further retries.
                if (result == -10010 || result > 0) {
                    return result;
                }
                if (result == 0) {
                    return result;
                }
                // A null retryPolicy, or one that declines attempt j + 1, stops the rotation
                // early.
                if (retryPolicy == null || !retryPolicy.tryAgain(j + 1)) {
                    break;
                }
                firstAttempt = false;
            }

            // Fallback when the rotation fails: unless the request name matches the literal in
            // this check and the config has a non-empty des domain, each des server is tried once
            // in order until one returns 0.
            if (!params.getName().equals("china_telecom") && samReader.getConfig().getDesDomain() != null && !samReader.getConfig().getDesDomain().equals("")) {
                List<ServerInfo> desServers = null;
                desServers = new ArrayList<>(samReader.getConfig().getDesServers());
                for (i = 0; i < desServers.size(); i++) {
                    session.setServer(desServers.get(i));
                    result = runTransaction(session);
                    if (result == 0){
                        break;
                    }
                }
            }

        } catch (Exception e) {
            SrLogger.errorLocated("OTGReaderDrvier","driverReaderId e",e);
            result = -99;
        } finally {
                // Disconnects again on every exit, including the early returns inside the try.
                session.disconnect();
        }


        return result;
    }

    public String getCardNo(){
        return cardNo;
    }

    //region 解析身份证
    public final void parseIdCard(Apdu pkg){
        IdCardParser parser = new IdCardParser();
        /**
         * 身份证解析成识别接口IdentityCardZ
         */
        parser.setListener(new CardInfoListener() {
            @Override
            public void onCardInfo(IdentityCardZ cardInfo, String encodeInfo) {

                if(EmptyChecker.isEmpty2(encodeInfo)){
                    setCardNo(CardInfoCodec.encode(cardInfo));
                    if(idCardCallback !=null) idCardCallback.idInfo(cardInfo);
                }else{
                    setCardNo(encodeInfo);
                    if(idCardCallback !=null) idCardCallback.idInfo(CardInfoCodec.decode(cardNo));
                }
            }
        });
        // The parser receives the final server packet together with the request.
        parser.handleResponse(pkg,params);
    }
    //endregion

    public double readBalance() throws  IOException {

        checkReady();
        // Command 0xF4 is built with a tail but no flag; it needs a status-0 reply with at least
        // four data bytes.
        Apdu rpkg = link.transceive(new Apdu().setCmd((byte) 0xF4).setTail((byte)0xF4));

        if(rpkg!=null && rpkg.getStatus() ==0 && rpkg.getData().length >= 4){
            byte[] data = rpkg.getData();
            // The float read from the start of the data is shifted and scaled: a reading of 4.05
            // gives (4.05 − 3.4) / 1.3 = 0.5.
            return (DeviceInfo.readFloat(data,0)-3.4)/1.3000000000000003;

        }else {
            SrLogger.debugLocated("OTGReaderDrvier",rpkg!=null ? ""+ HexUtil2.bytesToSpacedHex(rpkg.getBytes(),0,0,rpkg.getBytes().length):"电量返回为空 ");
            throw new IOException("");
        }


    }
}
