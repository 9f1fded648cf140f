/*
 * Sends EMV kernel commands to a remote service through MasterClient and relays the kernel's
 * events back to an AgentApi, keeping one EmvKernel per service name in a static map. Each command
 * builds an anonymous Request: writeParams appends arguments after a command code, execute does
 * the round trip and returns the service's int status, and readReply decodes any extra reply data
 * into a holder the caller supplies. startWithCallback creates the EventService, registers it with
 * the connection and sets signalId, which startWithMode then checks. EventService reads an event
 * id from each incoming parcel and calls the matching AgentApi method. finish drops the callback
 * and the session.
 */
package emv.client;

import android.os.Parcel;
import android.text.TextUtils;

import app.emv.CommandBase;
import app.ipc.MasterClient;
import log.Logger;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.a_2;
import com.landicorp.android.eptapi.utils.b_2;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;

import device.events.EventDispatcher;

import emv.apdu.AsyncApduExchange;
import emv.apdu.Card;
import emv.apdu.CardChannel;

import emv.data.AppInfo;
import emv.data.BlockParcel;
import emv.data.CaKeyId;
import emv.data.CaPublicKey;
import emv.data.CaPublicKey2;
import emv.data.CardAppData;
import emv.data.CardResponse;
import emv.data.CvmCertInfo;
import emv.data.EcTransLog;
import emv.data.KernelAid;
import emv.data.TransactionData;
import emv.data.TransResult;

import exceptions.CardOperationException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmvKernel {
    /**
     * Command and option codes. Many names share a value (CODE_001, CODE_002 and CODE_011 are all
     * 3), so behavior follows the value, not the name. Request.execute treats CODE_099 (101)
     * specially, and startWithMode compares signalId with CODE_090 (24).
     */
    public static final int CODE_001 = 3;
    public static final int CODE_002 = 3;
    public static final int CODE_003 = 17;
    public static final int CODE_004 = 4;
    public static final int CODE_005 = 1;
    public static final int CODE_006 = 240;
    public static final int CODE_007 = 5;
    public static final int CODE_008 = 2;
    public static final int CODE_009 = 192;
    public static final int CODE_010 = 6;
    public static final int CODE_011 = 3;
    public static final int CODE_012 = 1;
    public static final int CODE_013 = 7;
    public static final int CODE_014 = 161;
    public static final int CODE_015 = 2;
    public static final int CODE_016 = 218;
    public static final int CODE_017 = 209;
    public static final int CODE_018 = 3;
    public static final int CODE_019 = 222;
    public static final int CODE_020 = 162;
    public static final int CODE_021 = 1;
    public static final int CODE_022 = 1;
    public static final int CODE_023 = 163;
    public static final int CODE_024 = 2;
    public static final int CODE_025 = 3;
    public static final int CODE_026 = 164;
    public static final int CODE_027 = 3;
    public static final int CODE_028 = 17;
    public static final int CODE_029 = 219;
    public static final int CODE_030 = 4;
    public static final int CODE_031 = 18;
    public static final int CODE_032 = 177;
    public static final int CODE_033 = 5;
    public static final int CODE_034 = 19;
    public static final int CODE_035 = 193;
    public static final int CODE_036 = 6;
    public static final int CODE_037 = 20;
    public static final int CODE_038 = 165;
    public static final int CODE_039 = 7;
    public static final int CODE_040 = 33;
    public static final int CODE_041 = 166;
    public static final int CODE_042 = 8;
    public static final int CODE_043 = 34;
    public static final int CODE_044 = 23;
    public static final int CODE_045 = 9;
    public static final int CODE_046 = 49;
    public static final int CODE_047 = 33;
    public static final int CODE_048 = 10;
    public static final int CODE_049 = 50;
    public static final int CODE_050 = 3;
    public static final int CODE_051 = 11;
    public static final int CODE_052 = 51;
    public static final int CODE_053 = 26;
    public static final int CODE_054 = 12;
    public static final int CODE_055 = 52;
    public static final int CODE_056 = 7;
    public static final int CODE_057 = 13;
    public static final int CODE_058 = 53;
    public static final int CODE_059 = 28;
    public static final int CODE_060 = 14;
    public static final int CODE_061 = 65;
    public static final int CODE_062 = 29;
    public static final int CODE_063 = 15;
    public static final int CODE_064 = 66;
    public static final int CODE_065 = 32;
    public static final int CODE_066 = 16;
    public static final int CODE_067 = 67;
    public static final int CODE_068 = 27;
    public static final int CODE_069 = 17;
    public static final int CODE_070 = 68;
    public static final int CODE_071 = 30;
    public static final int CODE_072 = 18;
    public static final int CODE_073 = 81;
    public static final int CODE_074 = 31;
    public static final int CODE_075 = 19;
    public static final int CODE_076 = 82;
    public static final int CODE_077 = 241;
    public static final int CODE_078 = 20;
    public static final int CODE_079 = 83;
    public static final int CODE_080 = 242;
    public static final int CODE_081 = 21;
    public static final int CODE_082 = 0;
    public static final int CODE_083 = 243;
    public static final int CODE_084 = 22;
    public static final int CODE_085 = 0;
    public static final int CODE_086 = 244;
    public static final int CODE_087 = 23;
    public static final int CODE_088 = 1;
    public static final int CODE_089 = 1;
    public static final int CODE_090 = 24;
    public static final int CODE_091 = 9;
    public static final int CODE_092 = 2;
    public static final int CODE_093 = 25;
    public static final int CODE_094 = 32;
    public static final int CODE_095 = 3;
    public static final int CODE_096 = 26;
    public static final int CODE_097 = 0;
    public static final int CODE_098 = 1;
    public static final int CODE_099 = 101;
    public static final int CODE_100 = 0;
    public static final int CODE_101 = 1;
    public static final int CODE_102 = 2;
    public static final int CODE_103 = 102;
    public static final int CODE_104 = 60929;
    public static final int CODE_105 = 2;
    public static final int CODE_106 = 3;
    public static final int CODE_107 = 103;
    public static final int CODE_108 = 60930;
    public static final int CODE_109 = 3;
    public static final int CODE_110 = 4;
    public static final int CODE_111 = 104;
    public static final int CODE_112 = 60931;
    public static final int CODE_113 = 4;
    public static final int CODE_114 = 5;
    public static final int CODE_115 = 0;
    public static final int CODE_116 = 60932;
    public static final int CODE_117 = 5;
    public static final int CODE_118 = 6;
    public static final int CODE_119 = 1;
    public static final int CODE_120 = 60934;
    public static final int CODE_121 = 6;
    public static final int CODE_122 = 7;
    public static final int CODE_123 = 9;
    public static final int CODE_124 = 60935;
    public static final int CODE_125 = 17;
    public static final int CODE_126 = 8;
    public static final int CODE_127 = 60936;
    public static final int CODE_128 = 33;
    public static final int CODE_129 = 9;
    public static final int CODE_130 = 60937;
    public static final int CODE_131 = 0;
    public static final int CODE_132 = 10;
    public static final int CODE_133 = 60938;
    public static final int CODE_134 = 1;
    public static final int CODE_135 = 15;
    public static final int CODE_136 = 60939;
    public static final int CODE_137 = 2;
    public static final int CODE_138 = 1;
    public static final int CODE_139 = 60940;
    public static final int CODE_140 = 3;
    public static final int CODE_141 = 2;
    public static final int CODE_142 = 60941;
    public static final int CODE_143 = 4;
    public static final int CODE_144 = 3;
    public static final int CODE_145 = 60942;
    public static final int CODE_146 = 5;
    public static final int CODE_147 = 0;
    public static final int CODE_148 = 60943;
    public static final int CODE_149 = 0;
    public static final int CODE_150 = 1;
    public static final int CODE_151 = 0;
    public static final int CODE_152 = 1;
    public static final int CODE_153 = 2;
    public static final int CODE_154 = 0;
    public static final int CODE_155 = 2;
    public static final int CODE_156 = 3;
    public static final int CODE_157 = 1;
    public static final int CODE_158 = 1;
    public static final int CODE_159 = 1;
    public static final int CODE_160 = 2;
    public static final int CODE_161 = 2;
    public static final int CODE_162 = 2;

    public static final Logger logger = Logger.getLogger(EmvKernel.class);
    /**
     * Instances keyed by service name. getInstance does its check and its insert inside a
     * synchronized block because the map alone does not make containsKey followed by put atomic.
     */
    public static final Map<String, EmvKernel> instances = new ConcurrentHashMap<>();

    public String serviceName;
    /**
     * Created by startWithCallback and set to null by finish. Its getType value is what gets
     * registered with the connection.
     */
    public EventService session;
    /**
     * Last exchange given to setCard or startWithCallback. sendCommand reads it while writing,
     * which is when it builds the card descriptor.
     */
    public AsyncApduExchange<?> card;
    public AgentApi callback;
    /**
     * Stays -1 until startWithCallback sets it to CODE_090 or an onTransferEmv event overwrites
     * it. startWithMode requires it to equal CODE_090.
     */
    public int signalId = -1;
    public MasterClient connection;

    /**
     * The constructor does not touch the instances map, so objects built here are separate from
     * the ones getInstance returns.
     */
    public EmvKernel(String str) {
        this.connection = MasterClient.getInstance();
        this.serviceName = str;
    }

    /**
     * Uses the connection's own package name as the service name.
     */
    public static EmvKernel getInstance() {
        return getInstance(MasterClient.getInstance().getPackageName2());
    }

    /**
     * Returns the cached instance for the name, or creates one and stores it. An entry leaves the
     * map only through release.
     */
    public static EmvKernel getInstance(String str) {
        n_2.k(str);
        synchronized (instances) {
            if (instances.containsKey(str)) {
                return instances.get(str);
            }
            EmvKernel emvKernel = new EmvKernel(str);
            instances.put(str, emvKernel);
            return emvKernel;
        }
    }

    /**
     * Only removes the map entry. Existing references keep working, and the next getInstance for
     * the name builds a fresh object with signalId -1 and no session.
     */
    public static void release(String str) {
        synchronized (instances) {
            if (instances.containsKey(str)) {
                instances.remove(str);
            }
        }
    }

    /**
     * Writes the int and then the two converted strings under CODE_031 (18). As with every
     * Request, the result is the service status, 0 for an empty reply, or 1 if a
     * CardOperationException is thrown.
     */
    public int transmitKeyed(final int i, final String str, final String str2) {
        n_2.k(str);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(c_2.k(str));
                parcel.writeByteArray(c_2.k(str2));
            }
        }.execute(CODE_031);
    }

    public int sendIntString(final int i, final String str) {
        n_2.p(str);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(c_2.k(str));
            }
        }.execute(CODE_034);
    }

    /**
     * Passes the TransResult back under CODE_044 (23) and discards the status. onVerifyOfflinePin
     * uses it to return the application's PIN result.
     */
    public final void sendResult(final TransResult transResult) {
        n_2.p(transResult);
        new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                transResult.writeToParcel(parcel);
            }
        }.execute(CODE_044);
    }

    /**
     * Stores the exchange before sending, so later sendCommand calls with option 1 describe the
     * same card. The descriptor is a kind tag, 0 for a CardChannel name, 1 for a Card uid, or 9
     * with "USERCARD" for any other type, followed by the converted id and a trailing 0.
     */
    public int setCard(final AsyncApduExchange<?> asyncApduExchange) {
        n_2.p(asyncApduExchange);
        card = asyncApduExchange;
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                String str;
                int i;
                if (asyncApduExchange instanceof CardChannel) {
                    i = 0;
                    str = ((CardChannel) asyncApduExchange).getName();
                } else if (asyncApduExchange instanceof Card) {
                    i = 1;
                    str = ((Card) asyncApduExchange).getUid();
                } else {
                    i = 9;
                    str = "USERCARD";
                }
                parcel.writeInt(i);
                parcel.writeByteArray(p_2.d(str));
                parcel.writeInt(0);
            }
        }.execute(CODE_084);
    }

    /**
     * For example, start(s) sends CODE_090 with option 2 and the converted s, with no card
     * descriptor.
     */
    public int start(String str) { return startWithMode(2, str); }

    /**
     * Works only after signalId has been set to CODE_090. Any other value, including the initial
     * -1, throws. With mode 1, sendCommand also writes the card descriptor.
     */
    public int startWithMode(int i, String str) {
        if (this.signalId == CODE_090) {
            return sendCommand(CODE_090, i, c_2.k(str));
        }
        throw new IllegalStateException("doesn't match the start mode!");
    }

    /**
     * Sets card and callback before registering the session, so events that arrive at once find
     * them. It then registers the session under serviceName and sets signalId so that
     * startWithMode is accepted afterwards. Option 1 makes sendCommand add the card descriptor,
     * and an empty str sends no trailing payload array.
     */
    public int startWithCallback(String str, AsyncApduExchange<?> asyncApduExchange, AgentApi agentApi) {
        n_2.p(agentApi);
        this.card = asyncApduExchange;
        this.callback = agentApi;
        this.session = new EventService();
        this.connection.setPidForPackageName(this.serviceName, this.session.getType());
        this.connection.setCallbackForName(this.serviceName, this.session);
        this.signalId = CODE_090;
        return sendCommand(CODE_090, 1, TextUtils.isEmpty(str) ? null : c_2.k(str));
    }

    /**
     * Uses the same command code as start but with option CODE_006 (240). No card descriptor and
     * no payload are written.
     */
    public int abort() {
        return sendCommand(CODE_090, CODE_006, null);
    }


    public void notifyAction(final int i) {
        new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
            }
        }.execute(CODE_053);
    }


    /**
     * Under CODE_099 (101), an empty reply counts as status 1, not 0. The package registration is
     * refreshed only when the status is 0 and a session exists.
     */
    public int preprocess(final String str) {
        n_2.k(str);
        int execute = new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeByteArray(p_2.d(str));
            }
        }.execute(CODE_099);
        if (execute == 0 && this.session != null) {
            this.connection.setPidForPackage(this.serviceName, this.session.getType());
        }
        return execute;
    }

    /**
     * Each int is cut to its low 8 bits. For example, 300 becomes 44 (300 - 256) and -1 becomes
     * 0xFF. A null array is written as a null byte array, so the slot is still present. Sent under
     * CODE_010 (6).
     */
    public int setIntArrayParam(final String str, final int[] iArr) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeByteArray(c_2.k(str));
                if (iArr != null) {
                    byte[] bArr = new byte[iArr.length];
                    int i = 0;
                    while (true) {
                        if (i < iArr.length) {
                            bArr[i] = (byte) iArr[i];
                            i++;
                        } else {
                            parcel.writeByteArray(bArr);
                            return;
                        }
                    }
                } else {
                    parcel.writeByteArray(null);
                }
            }
        }.execute(CODE_010);
    }

    /**
     * Registers the current session again under the service name. Does nothing before
     * startWithCallback or after finish.
     */
    public void saveSession() {
        if (this.session != null) {
            this.connection.setCallbackForName(this.serviceName, this.session);
        }
    }

    /**
     * Under CODE_057 (13), the reply bytes reach bytesBuffer only when the status is 0 and more
     * data follows it.
     */
    public int receiveData(final BytesBuffer bytesBuffer) {
        n_2.p(bytesBuffer);
        return new Request(serviceName) {
            @Override
            public void readReply(Parcel parcel) {
                if (bytesBuffer != null) {
                    bytesBuffer.f(parcel.createByteArray());
                }
            }
        }.execute(CODE_057);
    }

    /**
     * Shares CODE_048 (10) with setKeyValue, which puts 1 in the same second int slot and appends
     * a value. Here 2 is written and nothing is appended.
     */
    public int receiveDataWithCode(final int i, final BytesBuffer bytesBuffer) {
        n_2.p(bytesBuffer);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeInt(2);
            }

            @Override
            public void readReply(Parcel parcel) {
                if (parcel.dataAvail() > 0) {
                    bytesBuffer.f(parcel.createByteArray());
                }
            }
        }.execute(CODE_048);
    }

    /**
     * Sends both ints under CODE_060 (14) and copies the returned bytes into bytesBuffer.
     */
    public int receiveDataPair(final int i, final int i2, final BytesBuffer bytesBuffer) {
        n_2.p(bytesBuffer);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeInt(i2);
            }

            @Override
            public void readReply(Parcel parcel) {
                if (bytesBuffer != null) {
                    bytesBuffer.f(parcel.createByteArray());
                }
            }
        }.execute(CODE_060);
    }

    /**
     * Sends only the string under CODE_066 (16). The list is an output that CommandBase.fillList
     * fills with EcTransLog items from the reply.
     */
    public int setTagList(final String str, final List<EcTransLog> list) {
        n_2.p(str);
        n_2.p(list);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeByteArray(c_2.k(str));
            }

            @Override
            public void readReply(Parcel parcel) {
                if (list != null) {
                    CommandBase.fillList(parcel, EcTransLog.class, list);
                }
            }
        }.execute(CODE_066);
    }

    /**
     * Works the same way as setTagList, but under CODE_063 (15) and with TransactionData items.
     */
    public int setTagItems(final String str, final List<TransactionData> list) {
        n_2.p(str);
        n_2.p(list);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeByteArray(c_2.k(str));
            }

            @Override
            public void readReply(Parcel parcel) {
                if (list != null) {
                    CommandBase.fillList(parcel, TransactionData.class, list);
                }
            }
        }.execute(CODE_063);
    }

    /**
     * Sends the converted tag under CODE_078 (20) and copies the returned value bytes into
     * bytesBuffer.
     */
    public int receiveTagValue(final String str, final BytesBuffer bytesBuffer) {
        n_2.p(str);
        n_2.p(bytesBuffer);
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeByteArray(c_2.k(str));
            }

            @Override
            public void readReply(Parcel parcel) {
                if (bytesBuffer != null) {
                    bytesBuffer.f(parcel.createByteArray());
                }
            }
        }.execute(CODE_078);
    }

    /**
     * Sends CODE_005 (1) with CODE_002 (3) as its only parameter.
     */
    public int initialize() {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(CODE_002);
            }
        }.execute(CODE_005);
    }

    /**
     * The write order differs from the parameter order: i, then str, then i3, then i2. The service
     * reads in that order, so keep it if the signature changes. Sent under CODE_007 (5).
     */
    public int configure(final int i, final int i2, final String str, final int i3) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(c_2.k(str));
                parcel.writeInt(i3);
                parcel.writeInt(i2);
            }
        }.execute(CODE_007);
    }

    /**
     * A null key is written as a null array, so the parcel still holds an array slot. Sent under
     * CODE_103 (107).
     */
    public int setDataObject(final int i, final CaPublicKey caPublicKey) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(caPublicKey == null ? null : caPublicKey.toBinary());
            }
        }.execute(CODE_107);
    }

    /**
     * Sends the int and the key id's binary form (or a null array) under CODE_045 (9).
     */
    public int setConfig(int i, final CaKeyId caKeyId) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(caKeyId == null ? null : caKeyId.toBinary());
            }
        }.execute(CODE_045);
    }

    /**
     * Under CODE_111 (104), blockParcel is appended only when it is non-null, so the parcel ends
     * after the key bytes when there is no block.
     */
    public int setCombined(int i, final CaPublicKey2 caPublicKey2, final BlockParcel blockParcel) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeByteArray(caPublicKey2 == null ? null : caPublicKey2.toBinary());
                if (blockParcel != null) {
                    blockParcel.writeToParcel(parcel);
                }
            }
        }.execute(CODE_111);
    }

    /**
     * Expects the session created by startWithCallback, because it reads session.getType().
     * Runnables posted later see a null callback and drop their event.
     */
    public void finish() {
        this.connection.setPidForPackageName(this.serviceName, this.session.getType());
        this.callback = null;
        this.session = null;
    }

    /**
     * The parcel is laid out as [command i][option i2], then [kind, id] only when i2 is 1, then
     * bArr only when it is non-null. For example, startWithCallback with a CardChannel sends [24,
     * 1, 0, name bytes, payload]. Inside writeParams, the local i is the card kind and shadows the
     * command code, which only execute uses. Exchange types other than CardChannel and Card get
     * kind 9 and an empty id.
     */
    public final int sendCommand(final int i, final int i2, final byte[] bArr) {
        final byte[] bArr2 = bArr;
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i2);
                if (i2 == 1) {
                    String str;
                    int i;
                    if (card instanceof CardChannel) {
                        i = 0;
                        str = ((CardChannel) card).getName();
                    } else if (card instanceof Card) {
                        i = 1;
                        str = ((Card) card).getUid();
                    } else {
                        i = 9;
                        str = "";
                    }
                    parcel.writeInt(i);
                    parcel.writeByteArray(c_2.x(str));
                }
                if (bArr2 != null) {
                    parcel.writeByteArray(bArr2);
                }
            }
        }.execute(i);
    }

    /**
     * Under CODE_013 (7), a null key writes nothing after the code. setDataObject writes a null
     * array instead.
     */
    public int setOutcome(final CaPublicKey caPublicKey) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                if (caPublicKey != null) {
                    parcel.writeByteArray(caPublicKey.toBinary());
                }
            }
        }.execute(CODE_013);
    }

    /**
     * Works like setOutcome, but under CODE_042 (8) and with a CaPublicKey2.
     */
    public int setOutput(final CaPublicKey2 caPublicKey2) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                if (caPublicKey2 != null) {
                    parcel.writeByteArray(caPublicKey2.toBinary());
                }
            }
        }.execute(CODE_042);
    }

    /**
     * Puts 1 in the second int slot and appends the converted string under CODE_048 (10).
     * receiveDataWithCode uses the same code with 2.
     */
    public int setKeyValue(final int i, final String str) {
        return new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(i);
                parcel.writeInt(1);
                parcel.writeByteArray(c_2.k(str));
            }
        }.execute(CODE_048);
    }

    /**
     * Under CODE_103 (102), flagHolder becomes true only when the int after the status is 1.
     * readReply runs only when the status is 0 and data remains, so for any other status
     * flagHolder is left unchanged.
     */
    public void setPinEntry(final boolean z, final b_2 flagHolder) {
        new Request(serviceName) {
            @Override
            public void writeParams(Parcel parcel) {
                parcel.writeInt(z ? 1 : 0);
            }

            @Override
            public void readReply(Parcel parcel) {
                if (flagHolder != null) {
                    if (parcel.dataAvail() == 0) {
                        flagHolder.b(false);
                    } else {
                        flagHolder.b(parcel.readInt() == 1);
                    }
                }
            }
        }.execute(CODE_103);
    }

    /**
     * Receives the kernel's event parcels for one EmvKernel once startWithCallback has registered
     * it with the connection.
     */
    public class EventService extends EventDispatcher {
        public EventService() {
            enableDirectRun();
        }

        @Override
        public int getType() {
            return 1538;
        }

        @Override
        public void execute() {
            EmvKernel.logger.error("MC service is down!!!");
        }

        /**
         * The first int is the event id. Id 7 and any other unlisted id only log an error. Each
         * handler reads the rest of the parcel on the dispatcher thread before posting, so nothing
         * reads the parcel after this method returns.
         */
        @Override
        public void handleParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            Logger logger = EmvKernel.logger;
            logger.debug("## [EMVKernel] event  ->  " + eventName(readInt) + " ##");
            switch (readInt) {
                case 1:
                    onWaitCard(parcel);
                    return;
                case 2:
                    onAppSelection(parcel);
                    return;
                case 3:
                    onFinalSelect(parcel);
                    return;
                case 4:
                    onReadRecord(parcel);
                    return;
                case 5:
                    onCardHolderVerify(parcel);
                    return;
                case 6:
                    onOnlineProcess(parcel);
                    return;
                case 8:
                    onEndProcess(parcel);
                    return;
                case 9:
                    onSendOut(parcel);
                    return;
                case 10:
                    onObtain(parcel);
                    return;
                case 11:
                    onVerifyOfflinePin(parcel);
                    return;
                case 12:
                    onTransferEmv(parcel);
                    return;
                default:
                    EmvKernel.logger.error("unknown EMV event!");
                    return;
            }
        }

        /**
         * The callback null check runs inside the Runnable when it executes, so a finish call
         * between posting and running drops the event.
         */
        public final void onWaitCard(Parcel parcel) {
            final int readInt = parcel.readInt();
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onWaitCard(readInt);
                    }
                }
            });
        }

        /**
         * Any nonzero int counts as true. After it come an AppInfo list and a byte array, and
         * these reads must stay in the order the service writes them.
         */
        public final void onAppSelection(Parcel parcel) {
            final boolean z = parcel.readInt() != 0;
            final List readList = CommandBase.readList(parcel, AppInfo.class);
            final byte[] createByteArray = parcel.createByteArray();
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onAppSelection(z, readList, createByteArray);
                    }
                }
            });
        }

        /**
         * readResult returns null for an empty array, so onFinalSelect can receive null. The same
         * holds for the handlers below that use readResult.
         */
        public final void onFinalSelect(Parcel parcel) {
            final KernelAid kernelAid = (KernelAid) readResult(parcel, new KernelAid());
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onFinalSelect(kernelAid);
                    }
                }
            });
        }

        public final void onReadRecord(Parcel parcel) {
            final CardAppData cardAppData = (CardAppData) readResult(parcel, new CardAppData());
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onReadRecord(cardAppData);
                    }
                }
            });
        }

        public final void onCardHolderVerify(Parcel parcel) {
            final CvmCertInfo cvmCertInfo = (CvmCertInfo) readResult(parcel, new CvmCertInfo());
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onCardHolderVerify(cvmCertInfo);
                    }
                }
            });
        }

        public final void onOnlineProcess(Parcel parcel) {
            final CardResponse cardResponse = (CardResponse) readResult(parcel, new CardResponse());
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onOnlineProcess(cardResponse);
                    }
                }
            });
        }

        /**
         * Reads an int and then a CardResponse that may be null.
         */
        public final void onEndProcess(Parcel parcel) {
            final int readInt = parcel.readInt();
            final CardResponse cardResponse = (CardResponse) readResult(parcel, new CardResponse());
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onEndProcess(readInt, cardResponse);
                    }
                }
            });
        }

        /**
         * Reads an int and a byte array that may be null, then posts both.
         */
        public final void onSendOut(Parcel parcel) {
            final int readInt = parcel.readInt();
            final byte[] createByteArray = parcel.createByteArray();
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onSendOut(readInt, createByteArray);
                    }
                }
            });
        }

        /**
         * Reads an int and a byte array that may be null, then posts both.
         */
        public final void onObtain(Parcel parcel) {
            final int readInt = parcel.readInt();
            final byte[] createByteArray = parcel.createByteArray();
            postToMain(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onObtain(readInt, createByteArray);
                    }
                }
            });
        }

        /**
         * Unlike the other handlers, this one calls the callback directly on the dispatcher thread
         * and then sends its TransResult back with sendResult. If no callback is set, no result is
         * sent. An empty or null random array reaches the callback as null.
         */
        public final void onVerifyOfflinePin(Parcel parcel) {
            int readInt = parcel.readInt();
            String hex = null;
            byte[] createByteArray = parcel.createByteArray();
            CaPublicKey caPublicKey = (CaPublicKey) readResult(parcel, new CaPublicKey());
            Logger logger = EmvKernel.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("## onVerifyOfflinePin | flag: ");
            sb.append(readInt);
            sb.append(", random: ");
            if (createByteArray != null) {
                hex = c_2.c(createByteArray);
            }
            sb.append(hex);
            logger.debug(sb.toString());
            if (callback != null) {
                EmvKernel.logger.debug("# begin verify offline PIN #");
                TransResult transResult = callback.onVerifyOfflinePin(readInt, createByteArray == null || createByteArray.length == 0 ? null : createByteArray, caPublicKey);
                Logger logger2 = EmvKernel.logger;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("# end verify offline PIN, result: ");
                sb2.append(transResult.getResult());
                sb2.append(", sw12: ");
                sb2.append(transResult.getStatusWord());
                logger2.debug(sb2.toString());
                // Only the low 8 bits are compared. For example, a result of 486 gives 486 & 255 =
                // 230, so 0 is sent instead.
                int result = transResult.getResult() & 255;
                if (result == 230 || result == 231) {
                    transResult.setResult(0);
                }
                sendResult(transResult);
            }
        }

        /**
         * Overwrites signalId only when the parcel holds an int after the event id. The new value
         * decides whether startWithMode is accepted.
         */
        public final void onTransferEmv(Parcel parcel) {
            if (parcel.dataAvail() > 0) {
                signalId = parcel.readInt();
                EmvKernel.logger.debug("# onTransferEMV | signalId = " + signalId);
            }
        }

        /**
         * Used only for logging. Ids without a name come back as hex, so 7 gives "7" and 13 gives
         * "d".
         */
        public final String eventName(int i) {
            if (i == 1) {
                return "EVENT_WAIT_CARD";
            }
            if (i == 2) {
                return "EVENT_APP_SELECTION";
            }
            if (i == 3) {
                return "EVENT_FINAL_SELECT";
            }
            if (i == 4) {
                return "EVENT_READ_RECORD";
            }
            if (i == 5) {
                return "EVENT_CARD_HOLDER_VERIFY";
            }
            if (i == 6) {
                return "EVENT_ONLINE_PROCESS";
            }
            if (i == 8) {
                return "EVENT_END_PROCESS";
            }
            if (i == 9) {
                return "EVENT_SEND_OUT";
            }
            if (i == 12) {
                return "EVENT_TRANSFER_EMV";
            }
            if (i == 10) {
                return "EVENT_OBTAIN";
            }
            if (i == 11) {
                return "EVENT_VERIFY_OFFLINE_PIN";
            }
            return Integer.toHexString(i);
        }

        /**
         * An empty array yields null. Otherwise the given instance is filled through fromBinary
         * and returned.
         */
        public final a_2 readResult(Parcel parcel, a_2 binarizable) {
            byte[] createByteArray = parcel.createByteArray();
            if (createByteArray.length == 0) {
                return null;
            }
            binarizable.fromBinary(createByteArray);
            return binarizable;
        }
    }

    /**
     * Subclasses override writeParams, readReply or both. execute supplies the parcels, the
     * command code and the status handling.
     */
    public abstract static class Request {
        public String serviceName;

        public Request(String str) {
            this.serviceName = str;
        }

        public void writeParams(Parcel parcel) {
        }

        public void readReply(Parcel parcel) {
        }

        /**
         * The command code is written before writeParams, so every request parcel starts with it.
         * An empty reply returns 1 for CODE_099 and 0 for any other code. readReply runs only on
         * status 0 with data left. A CardOperationException yields 1. Both parcels are recycled in
         * finally, so overrides must not keep references to them.
         */
        public final int execute(int i) {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                request.writeInt(i);
                writeParams(request);
                MasterClient.getInstance().sendRequestWithReply(this.serviceName, 16711683, request, reply);
                if (reply.dataAvail() == 0) {
                    Logger log = EmvKernel.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("# execute[");
                    sb.append(i);
                    sb.append(" ] | no reply data!");
                    log.debug(sb.toString());
                    return i == EmvKernel.CODE_099 ? 1 : 0;
                }
                int readInt = reply.readInt();
                Logger log2 = EmvKernel.logger;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("# execute[");
                sb2.append(i);
                sb2.append(" ] | ret: ");
                sb2.append(readInt);
                log2.debug(sb2.toString());
                if (readInt == 0 && reply.dataAvail() > 0) {
                    readReply(reply);
                }
                return readInt;
            } catch (CardOperationException e) {
                e.printStackTrace();
                return 1;
            } finally {
                reply.recycle();
                request.recycle();
            }
        }
    }
}
