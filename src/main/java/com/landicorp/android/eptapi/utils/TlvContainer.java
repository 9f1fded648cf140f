/*
 * Holds an ordered list of TLV items and offers lookup, filtering, removal and re-encoding by hex
 * tag string. parseAll walks a byte buffer item by item, using each TlvItem's encoded length to
 * find the next one. toBytes concatenates the encodings back in list order. Tags are matched by
 * exact String equality against TlvItem.getTag().
 */
package com.landicorp.android.eptapi.utils;

import util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TlvContainer {
    public List<TlvItem> entries;

    public TlvContainer() {
        entries = new ArrayList<TlvItem>();
    }

    public static TlvContainer fromString(String hex) {
        return parseAll(ByteUtils.hexStringToBytesRightPadded(hex));
    }

    /**
     * An empty buffer gives an empty container; a malformed item makes TlvItem.parse throw, so no
     * partial container is returned.
     */
    public static TlvContainer parseAll(final byte[] buffer) {
        TlvContainer c = new TlvContainer();
        int pos = 0;
        while (pos < buffer.length) {
            TlvItem tlv = TlvItem.parse(buffer, pos);
            c.add(tlv);
            pos += tlv.getEncoded().length;
        }
        return c;
    }

    /**
     * Only items with encoded bytes are accepted; several items with the same tag are allowed and
     * keep their order.
     */
    public void add(TlvItem tlv) {
        if (!tlv.isValid())
            throw new IllegalArgumentException("tlv is not valid!");
        entries.add(tlv);
    }

    public boolean contains(String tag) {
        return find(tag) != null;
    }

    public TlvItem get(int index) {
        return entries.get(index);
    }

    /**
     * Returns the first entry whose tag matches, or null; later entries with the same tag are
     * reachable only through get().
     */
    public TlvItem find(String tag) {
        for (TlvItem entry : entries) {
            if (entry.getTag().equals(tag)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns null, not an empty container, when none of the tags is present; a tag listed twice
     * is added twice.
     */
    public TlvContainer filter(String... tags) {
        TlvContainer container = new TlvContainer();
        for (String tag : tags) {
            TlvItem tlv = find(tag);
            if (tlv != null) {
                container.add(tlv);
            }
        }
        if (container.size() == 0) {
            return null;
        }
        return container;
    }

    /**
     * The index advances only when nothing was removed, so consecutive matching entries are all
     * removed.
     */
    public void remove(String tag) {
        int i = 0;
        while (i < entries.size()) {
            if (tag.equals(entries.get(i).getTag())) {
                entries.remove(i);
            } else {
                i++;
            }
        }
    }

    public void removeTags(String... tagList) {
        List<String> list = Arrays.asList(tagList);
        int i = 0;
        while (i < entries.size()) {
            if (list.contains(entries.get(i).getTag())) {
                entries.remove(i);
            } else {
                i++;
            }
        }
    }

    public void retainTags(String... tagList) {
        List<String> list = Arrays.asList(tagList);
        int i = 0;
        while (i < entries.size()) {
            if (!list.contains(entries.get(i).getTag())) {
                entries.remove(i);
            } else {
                i++;
            }
        }
    }

    public int size() {
        return entries.size();
    }

    public byte[] toBytes() {
        byte[][] encodedElements = new byte[entries.size()][];
        for (int i = 0; i < entries.size(); i++) {
            encodedElements[i] = entries.get(i).getEncoded();
        }
        return ByteUtils.concatBytes(encodedElements);
    }

    @Override
    public String toString() {
        // An empty container prints as the empty string.
        return entries.isEmpty() ? "" : ByteUtils.bytesToHexUpper(toBytes());
    }
}
