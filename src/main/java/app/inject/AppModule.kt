/*
 * Builds the data-layer part of the Koin graph: invoke receives a Module and registers
 * twenty-seven types on it, each as a singleton with its own definition object. Because the object
 * is a Function1<Module, Unit> of arity 1, it can be passed wherever a module-configuring lambda
 * is expected. The view-model factories in this package resolve these types through Scope.get, so
 * all view models built by them share one instance per type.
 */
package app.inject

import ralvolix.cardrecord.CardRecordRepository
import app.melvavik.MelvaVikRepository
import ralvolix.city.CityRepository
import ralvolix.fortune.FortuneRepository
import app.obvatia.ObvaTiaRepository
import integral.IntegralService
import kotlin.jvm.internal.Lambda
import app.message.MessageRepository
import monopoly.MonopolyRepository
import app.ralvolix.monopolylist.MonopolyListRepository
import app.number.MoreNumberRepository
import org.koin.core.module.Module
import app.elvolix.ElvoLixRepository
import brisarex.BrisaRexRepository
import poster.PosterRepository
import radio.RadioRepository
import app.evnodex.EvnoDexRepository
import app.ralvolix.reject.RejectRepository
import app.selectnumber.SelectNumberRepository
import app.zallalio.ZallaLioRepository
import briveto.BriveToListRepository
import app.voucher.VoucherCenterRepository
import app.whitecard.WhiteCardListRepository
import ralvolix.whitecardpay.WhiteCardPayRepository
import velridor.VelriDorRepository
import withdrawal.WithdrawalRepository
import withdrawaldetail.WithdrawalDetailRepository
import app.withdrawal.WithdrawalListRepository
import app.withdrawal.list.WithDrawListRepository

// Registers every repository as a singleton in the module, with the definitions appModule uses.
object AppModule : Lambda<Unit>(1), Function1<Module, Unit> {
	/**
	 * These calls only record definitions. A Koin single is built lazily on the first get for its
	 * type by default, so the order of registration does not set the order of construction.
	 */
	override fun invoke(module: Module) {
		// The type argument is the lookup key, and the definition numbers need not follow call
		// order; a type left out of this list makes any get for it fail at resolution.
		module.single<SelectNumberRepository>(definition = SingletonDefinition12)
		module.single<FortuneRepository>(definition = SingletonDefinition21)
		module.single<IntegralService>(definition = SingletonDefinition22)
		module.single<CityRepository>(definition = SingletonDefinition23)
		module.single<MonopolyListRepository>(definition = SingletonDefinition24)
		module.single<ZallaLioRepository>(definition = SingletonDefinition25)
		module.single<MessageRepository>(definition = SingletonDefinition26)
		module.single<VoucherCenterRepository>(definition = SingletonDefinition27)
		module.single<MonopolyRepository>(definition = SingletonDefinition02)
		module.single<WithdrawalRepository>(definition = SingletonDefinition01)
		module.single<BrisaRexRepository>(definition = SingletonDefinition03)
		module.single<WithdrawalListRepository>(definition = SingletonDefinition04)
		module.single<WithdrawalDetailRepository>(definition = SingletonDefinition05)
		module.single<RejectRepository>(definition = SingletonDefinition06)
		module.single<MelvaVikRepository>(definition = SingletonDefinition07)
		module.single<WhiteCardListRepository>(definition = SingletonDefinition08)
		module.single<VelriDorRepository>(definition = SingletonDefinition09)
		module.single<WhiteCardPayRepository>(definition = SingletonDefinition10)
		module.single<CardRecordRepository>(definition = SingletonDefinition11)
		module.single<ElvoLixRepository>(definition = SingletonDefinition13)
		module.single<MoreNumberRepository>(definition = SingletonDefinition14)
		module.single<BriveToListRepository>(definition = SingletonDefinition15)
		module.single<WithDrawListRepository>(definition = SingletonDefinition16)
		module.single<PosterRepository>(definition = SingletonDefinition17)
		module.single<RadioRepository>(definition = SingletonDefinition18)
		module.single<EvnoDexRepository>(definition = SingletonDefinition19)
		module.single<ObvaTiaRepository>(definition = SingletonDefinition20)
	}
}
