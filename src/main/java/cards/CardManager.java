/*
 * Keeps one card-driver registry per reader name and hands out cached card objects by model name.
 * getInstance creates a registry the first time a name is asked for and reuses it afterwards. The
 * constructor fills two maps, one of memory-card channels and one of contactless cards, keyed by
 * bare model name and built for the USERCARD slot. getMemoryCard and getContactlessCard look up a
 * key made from slot and model, build and cache a driver on a miss, and return it, so repeated
 * calls with the same pair share one object.
 */
package cards;

import java.util.HashMap;
import java.util.Map;

import app.ipc.MasterClient;

import emv.apdu.At102Card;
import emv.apdu.At24cxxCard;
import emv.apdu.Card;
import emv.apdu.CardChannel;
import emv.apdu.CpuCard;
import emv.apdu.CpuDriver;
import emv.apdu.M1Card;
import emv.apdu.Sim4428Card;
import emv.apdu.Sim4442Card;
import emv.apdu.UserCard;

public class CardManager {

	/**
	 * Reader name this registry was created for; every card it builds receives it as the first
	 * constructor argument.
	 */
	public String readerName = null;
	/**
	 * Keyed by bare model name for the USERCARD slot, or "slot/model" for other slots; filled by
	 * initMemoryCards, then grown by getMemoryCard.
	 */
	public HashMap<String, CardChannel> memoryCards = new HashMap<>();
	public HashMap<String, Card> contactlessCards = new HashMap<>();

	public CardManager(String readerName) {
		this.readerName = readerName;
		initMemoryCards();
		initContactlessCards();
	}

	/**
	 * Registries by reader name, shared process-wide; getInstance locks on this map while reading
	 * and filling it.
	 */
	public static Map<String, CardManager> instances = new HashMap<>();

	public static CardManager getDefault() {
		return getInstance(MasterClient.getInstance().getPackageName2());
	}

	/**
	 * Returns the cached registry for the name and creates and stores one only when none exists;
	 * the lock keeps two threads from each building their own.
	 */
	public static CardManager getInstance(String readerName) {
		synchronized (instances) {
			CardManager instance = instances.containsKey(readerName) ?
					instances.get(readerName) : new CardManager(readerName);
			if (!instances.containsKey(readerName)) {
				instances.put(readerName, instance);
			}
			return instance;
		}
	}

	public synchronized CardChannel getMemoryCard(String readerName, String cardName) {
		// The parameter shadows the field: it names the slot, while this.readerName names the
		// reader. For "USERCARD" the key is the bare model, so ("USERCARD", "AT24C02") hits the
		// entry made by initMemoryCards, while ("R1", "AT24C02") uses "R1/AT24C02" and is built on
		// first call. The slot must not be null.
		String key = readerName.equals("USERCARD") ? cardName : readerName + "/" + cardName;
		CardChannel card = memoryCards.get(key);
		if (card != null) {
			return card;
		}
		// An unrecognised model leaves card null; that null is cached and returned, so the caller
		// gets null on every call.
		if (cardName.equals("CPU")) {
			card = new CpuDriver(this.readerName, readerName);
		} else if (cardName.equals("AT153")) {
			card = new UserCard(this.readerName, readerName);
		} else if (cardName.equals("AT1608")) {
			card = new UserCard(this.readerName, readerName);
		}
		else if (cardName.equals("AT102")) {
			card = new At102Card(this.readerName, 4, readerName);
		}
		else if (cardName.equals("SIM4442")) {
			card = new Sim4442Card(this.readerName, readerName);
		} else if (cardName.equals("SIM4428")) {
			card = new Sim4428Card(this.readerName, readerName);
		} else if (cardName.equals("AT24C01")) {
			// The At24cxxCard index rises from 0 for AT24C01 to 8 for AT24C256, in the same order
			// initMemoryCards uses.
			card = new At24cxxCard(this.readerName, 0, readerName);
		} else if (cardName.equals("AT24C02")) {
			card = new At24cxxCard(this.readerName, 1, readerName);
		} else if (cardName.equals("AT24C04")) {
			card = new At24cxxCard(this.readerName, 2, readerName);
		} else if (cardName.equals("AT24C08")) {
			card = new At24cxxCard(this.readerName, 3, readerName);
		} else if (cardName.equals("AT24C16")) {
			card = new At24cxxCard(this.readerName, 4, readerName);
		} else if (cardName.equals("AT24C32")) {
			card = new At24cxxCard(this.readerName, 5, readerName);
		} else if (cardName.equals("AT24C64")) {
			card = new At24cxxCard(this.readerName, 6, readerName);
		} else if (cardName.equals("AT24C128")) {
			card = new At24cxxCard(this.readerName, 7, readerName);
		} else if (cardName.equals("AT24C256")) {
			card = new At24cxxCard(this.readerName, 8, readerName);
		}
		memoryCards.put(key, card);
		return card;
	}

	public synchronized Card getContactlessCard(String readerName, String cardModel) {
		// Same keying and caching as getMemoryCard; CPU and PRO both map to CpuCard, and S50, S70
		// and ULTRALIGHT all map to M1Card.
		String key = readerName.equals("USERCARD") ? cardModel : readerName + "/" + cardModel;
		Card card = contactlessCards.get(key);
		if (card != null) {
			return card;
		}
		if (cardModel.equals("CPU")) {
			card = new CpuCard(this.readerName, readerName);
		} else if (cardModel.equals("PRO")) {
			card = new CpuCard(this.readerName, readerName);
		} else if (cardModel.equals("S50")) {
			card = new M1Card(this.readerName, readerName);
		} else if (cardModel.equals("S70")) {
			card = new M1Card(this.readerName, readerName);
		} else if (cardModel.equals("ULTRALIGHT")) {
			card = new M1Card(this.readerName, readerName);
		}
		contactlessCards.put(key, card);
		return card;
	}

	/**
	 * Runs from the constructor; each model gets its own driver for the USERCARD slot, except
	 * AT102, whose constructor takes no slot argument.
	 */
	public final void initMemoryCards() {
		memoryCards.put("CPU", new CpuDriver(this.readerName, "USERCARD"));
		memoryCards.put("AT102", new At102Card(this.readerName, 4));
		memoryCards.put("SIM4442", new Sim4442Card(this.readerName, "USERCARD"));
		memoryCards.put("SIM4428", new Sim4428Card(this.readerName, "USERCARD"));
		memoryCards.put("AT24C01", new At24cxxCard(this.readerName, 0, "USERCARD"));
		memoryCards.put("AT24C02", new At24cxxCard(this.readerName, 1, "USERCARD"));
		memoryCards.put("AT24C04", new At24cxxCard(this.readerName, 2, "USERCARD"));
		memoryCards.put("AT24C08", new At24cxxCard(this.readerName, 3, "USERCARD"));
		memoryCards.put("AT24C16", new At24cxxCard(this.readerName, 4, "USERCARD"));
		memoryCards.put("AT24C32", new At24cxxCard(this.readerName, 5, "USERCARD"));
		memoryCards.put("AT24C64", new At24cxxCard(this.readerName, 6, "USERCARD"));
		memoryCards.put("AT24C128", new At24cxxCard(this.readerName, 7, "USERCARD"));
		memoryCards.put("AT24C256", new At24cxxCard(this.readerName, 8, "USERCARD"));

		memoryCards.put("AT1608", new UserCard(this.readerName, "USERCARD"));
		memoryCards.put("AT153", new UserCard(this.readerName, "USERCARD"));
	}

	public final void initContactlessCards() {
		contactlessCards.put("CPU", new CpuCard(this.readerName, "USERCARD"));
		contactlessCards.put("PRO", new CpuCard(this.readerName, "USERCARD"));
		contactlessCards.put("S50", new M1Card(this.readerName, "USERCARD"));
		contactlessCards.put("S70", new M1Card(this.readerName, "USERCARD"));
		contactlessCards.put("ULTRALIGHT", new M1Card(this.readerName, "USERCARD"));
	}
}
