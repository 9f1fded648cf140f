/*
 * Holds one record as fixed-size byte buffers paired with single-byte flags and counts, on top of
 * the base class d_2. The constructor allocates every buffer once; setters pass incoming bytes to
 * the inherited setBytes so those buffers stay in place; getters hand the buffers back directly,
 * except for two variable-length fields, which are cut to a stored count through c_2.t. clone
 * gives each copy buffers of its own, and getDeclaredMemberNames gives the base class the name of
 * every field.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

public class RecordItem extends d_2
{
    public byte cCID;
    public byte cFlgAC;
    public byte cFlgAIP;
    public byte cFlgATC;
    public byte cFlgAUC;
    public byte cFlgCID;
    public byte cFlgCVMR;
    public byte cFlgIAC_Default;
    public byte cFlgIAC_Denial;
    public byte cFlgIAC_Online;
    public byte cFlgSign;
    public byte cFlgTSI;
    public byte cFlgTVR;
    public byte cFlgTrack2;
    /**
     * The length and count bytes are public like every field, so a direct write to them, bypassing
     * the setters, changes how much the trimmed getters return without touching the buffers.
     */
    public byte cLenIssAppDt;
    public byte cNumIssSrptRslt;
    public byte[] tExpDate;
    public byte[] tAC;
    public byte[] tTVR;
    public byte[] tTSI;
    public byte[] tTrack2;
    public byte[] tATC;
    public byte[] tAIP;
    public byte[] tAUC;
    public byte[] tCVMR;
    public byte[] tIAC_Denial;
    public byte[] tIAC_Online;
    public byte[] tIAC_Default;
    public byte[] tIssSrptRslt;
    public byte[] tUnpreNumber;
    public byte[] tARC;
    public byte[] tIssAppDt;

    public RecordItem()
    {
        // Each buffer gets its final size here and the setters never reassign these references, so
        // these lengths are the capacities every later write works against.
        tExpDate = new byte[4];
        tAC = new byte[8];
        tTVR = new byte[5];
        tTSI = new byte[2];
        tTrack2 = new byte[19];
        tATC = new byte[2];
        tAIP = new byte[2];
        tAUC = new byte[2];
        tCVMR = new byte[3];
        tIAC_Denial = new byte[5];
        tIAC_Online = new byte[5];
        tIAC_Default = new byte[5];
        // The two largest buffers, 60 and 32 bytes, are the only ones paired with a stored length,
        // set by their setters from the input length.
        tIssSrptRslt = new byte[60];
        tUnpreNumber = new byte[4];
        tARC = new byte[2];
        tIssAppDt = new byte[32];
    }

    @Override
    public RecordItem clone()
    {
        // Starting at null means a CloneNotSupportedException from super.clone leaves the method
        // returning null after printing the stack trace.
        RecordItem rec = null;

        try
        {
            // super.clone shares the original's array references, so each buffer is replaced with
            // its own copy below; without this, writing through a setter on the clone would also
            // change the original.
            rec = (RecordItem) super.clone();
            rec.tExpDate = copyOf(tExpDate);
            rec.tAC = copyOf(tAC);
            rec.tTVR = copyOf(tTVR);
            rec.tTSI = copyOf(tTSI);
            rec.tTrack2 = copyOf(tTrack2);
            rec.tATC = copyOf(tATC);
            rec.tAIP = copyOf(tAIP);
            rec.tAUC = copyOf(tAUC);
            rec.tCVMR = copyOf(tCVMR);
            rec.tIAC_Denial = copyOf(tIAC_Denial);
            rec.tIAC_Online = copyOf(tIAC_Online);
            rec.tIAC_Default = copyOf(tIAC_Default);
            rec.tIssSrptRslt = copyOf(tIssSrptRslt);
            rec.tUnpreNumber = copyOf(tUnpreNumber);
            rec.tARC = copyOf(tARC);
            rec.tIssAppDt = copyOf(tIssAppDt);
        } catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return rec;
    }

    private static byte[] copyOf(byte[] src)
    {
        // Tolerates a null array, which can only occur if a public field was set to null directly,
        // since the constructor fills all of them.
        return src == null ? null : src.clone();
    }

    /**
     * The getters below return the live internal arrays, not copies, so a caller that modifies a
     * returned array modifies this record.
     */
    public byte[] getAC()
    {
        return tAC;
    }

    public byte getACFlag()
    {
        return cFlgAC;
    }

    public byte[] getAIP()
    {
        return tAIP;
    }

    public byte getAIPFlag()
    {
        return cFlgAIP;
    }

    public byte[] getARC()
    {
        return tARC;
    }

    public byte[] getATC()
    {
        return tATC;
    }

    public byte getATCFlag()
    {
        return cFlgATC;
    }

    public byte[] getAUC()
    {
        return tAUC;
    }

    public byte getAUCFlag()
    {
        return cFlgAUC;
    }

    public byte getCID()
    {
        return cCID;
    }

    public byte getCIDFlag()
    {
        return cFlgCID;
    }

    public byte[] getCVMR()
    {
        return tCVMR;
    }

    public byte getCVMRFlag()
    {
        return cFlgCVMR;
    }

    @Override
    public String[] getDeclaredMemberNames()
    {
        // Lists all 32 declared fields, 16 single bytes and 16 arrays, in an order unlike the
        // declaration order; a field added to the class appears in this list only if added here
        // too, with the array size raised.
        String[] names = new String[32];
        names[0] = "tExpDate";
        names[1] = "cFlgCID";
        names[2] = "cCID";
        names[3] = "cFlgAC";
        names[4] = "tAC";
        names[5] = "cFlgTVR";
        names[6] = "tTVR";
        names[7] = "cFlgTSI";
        names[8] = "tTSI";
        names[9] = "cFlgTrack2";
        names[10] = "tTrack2";
        names[11] = "cFlgATC";
        names[12] = "tATC";
        names[13] = "cFlgAIP";
        names[14] = "tAIP";
        names[15] = "cFlgAUC";
        names[16] = "tAUC";
        names[17] = "cFlgCVMR";
        names[18] = "tCVMR";
        names[19] = "cFlgIAC_Denial";
        names[20] = "tIAC_Denial";
        names[21] = "cFlgIAC_Online";
        names[22] = "tIAC_Online";
        names[23] = "cFlgIAC_Default";
        names[24] = "tIAC_Default";
        names[25] = "tIssSrptRslt";
        names[26] = "cNumIssSrptRslt";
        names[27] = "tUnpreNumber";
        names[28] = "tARC";
        names[29] = "cFlgSign";
        names[30] = "cLenIssAppDt";
        names[31] = "tIssAppDt";
        return names;
    }

    public byte[] getExpDate()
    {
        return tExpDate;
    }

    public byte[] getIACDefault()
    {
        return tIAC_Default;
    }

    public byte getIACDefaultFlag()
    {
        return cFlgIAC_Default;
    }

    public byte[] getIACDenial()
    {
        return tIAC_Denial;
    }

    public byte getIACDenialFlag()
    {
        return cFlgIAC_Denial;
    }

    public byte[] getIACOnline()
    {
        return tIAC_Online;
    }

    public byte getIACOnlineFlag()
    {
        return cFlgIAC_Online;
    }

    public byte[] getIssAppDt()
    {
        // Passes the stored length byte to c_2.t rather than returning the whole 32-byte buffer,
        // so the result follows the length recorded by setIssAppDt or a direct write to
        // cLenIssAppDt.
        return c_2.t(tIssAppDt, 0, cLenIssAppDt);
    }

    public byte[] getIssSrptRslt()
    {
        // Same pattern as getIssAppDt, bounded by cNumIssSrptRslt instead of the 60-byte capacity.
        return c_2.t(tIssSrptRslt, 0, cNumIssSrptRslt);
    }

    public byte getNumIssSrptRslt()
    {
        return cNumIssSrptRslt;
    }

    public byte getSignFlag()
    {
        return cFlgSign;
    }

    public byte[] getTSI()
    {
        return tTSI;
    }

    public byte getTSIFlag()
    {
        return cFlgTSI;
    }

    public byte[] getTVR()
    {
        return tTVR;
    }

    public byte getTVRFlag()
    {
        return cFlgTVR;
    }

    public byte[] getTrack2()
    {
        return tTrack2;
    }

    public byte getTrack2Flag()
    {
        return cFlgTrack2;
    }

    public byte[] getUnpreNumber()
    {
        return tUnpreNumber;
    }

    public void setAC(byte[] bytes)
    {
        // setBytes is given the existing buffer, so the field keeps the same array and its fixed
        // capacity whatever the input's length.
        setBytes(tAC, bytes);
    }

    public void setACFlag(byte value)
    {
        cFlgAC = value;
    }

    public void setAIP(byte[] bytes)
    {
        setBytes(tAIP, bytes);
    }

    public void setAIPFlag(byte value)
    {
        cFlgAIP = value;
    }

    public void setARC(byte[] bytes)
    {
        setBytes(tARC, bytes);
    }

    public void setATC(byte[] bytes)
    {
        setBytes(tATC, bytes);
    }

    public void setATCFlag(byte value)
    {
        cFlgATC = value;
    }

    public void setAUC(byte[] bytes)
    {
        setBytes(tAUC, bytes);
    }

    public void setAUCFlag(byte value)
    {
        cFlgAUC = value;
    }

    public void setCID(byte value)
    {
        cCID = value;
    }

    public void setCIDFlag(byte value)
    {
        cFlgCID = value;
    }

    public void setCVMR(byte[] bytes)
    {
        setBytes(tCVMR, bytes);
    }

    public void setCVMRFlag(byte value)
    {
        cFlgCVMR = value;
    }

    public void setExpDate(byte[] bytes)
    {
        setBytes(tExpDate, bytes);
    }

    public void setIACDefault(byte[] bytes)
    {
        setBytes(tIAC_Default, bytes);
    }

    public void setIACDefaultFlag(byte value)
    {
        cFlgIAC_Default = value;
    }

    public void setIACDenial(byte[] bytes)
    {
        setBytes(tIAC_Denial, bytes);
    }

    public void setIACDenialFlag(byte value)
    {
        cFlgIAC_Denial = value;
    }

    public void setIACOnline(byte[] bytes)
    {
        setBytes(tIAC_Online, bytes);
    }

    public void setIACOnlineFlag(byte value)
    {
        cFlgIAC_Online = value;
    }

    public void setIssAppDt(byte[] bytes)
    {
        // Stores the low eight bits of the input length: a 20-byte input gives 20, while 300 gives
        // 44 and 256 gives 0. A null input throws NullPointerException here, before setBytes runs,
        // leaving the buffer and count unchanged.
        cLenIssAppDt = (byte) (bytes.length & 0xFF);
        setBytes(tIssAppDt, bytes);
    }

    public void setIssSrptRslt(byte[] bytes)
    {
        // The count is recorded before the bytes are written, by the same low-eight-bits rule as
        // setIssAppDt, so a 60-byte input stores 60.
        cNumIssSrptRslt = (byte) (bytes.length & 0xFF);
        setBytes(tIssSrptRslt, bytes);
    }

    public void setSignFlag(byte value)
    {
        cFlgSign = value;
    }

    public void setTSI(byte[] bytes)
    {
        setBytes(tTSI, bytes);
    }

    public void setTSIFlag(byte value)
    {
        cFlgTSI = value;
    }

    public void setTVR(byte[] bytes)
    {
        setBytes(tTVR, bytes);
    }

    public void setTVRFlag(byte value)
    {
        cFlgTVR = value;
    }

    public void setTrack2(byte[] bytes)
    {
        setBytes(tTrack2, bytes);
    }

    public void setTrack2Flag(byte value)
    {
        cFlgTrack2 = value;
    }

    public void setUnpreNumber(byte[] bytes)
    {
        // Like the other array setters, this writes into the 4-byte buffer the constructor
        // allocated rather than keeping the caller's array.
        setBytes(tUnpreNumber, bytes);
    }
}
