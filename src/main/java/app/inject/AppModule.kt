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

// Registers every repository as a singleton in the module.
object AppModule : Lambda<Unit>(1), Function1<Module, Unit> {
	/**
	 * Each single() keys one lazily created instance per Koin container by its type argument, so
	 * the order of these calls does not matter.
	 */
	override fun invoke(module: Module) {
		module.single<SelectNumberRepository>(definition = SelectNumberRepositorySingleFactory)
		module.single<FortuneRepository>(definition = FortuneRepositorySingleFactory)
		// IntegralService is resolved by type like the repositories, so it is shared the same way.
		module.single<IntegralService>(definition = IntegralServiceSingleFactory)
		module.single<CityRepository>(definition = CityRepositorySingleFactory)
		module.single<MonopolyListRepository>(definition = MonopolyListRepositorySingleFactory)
		module.single<ZallaLioRepository>(definition = ZallaLioRepositorySingleFactory)
		module.single<MessageRepository>(definition = MessageRepositorySingleFactory)
		module.single<VoucherCenterRepository>(definition = VoucherCenterRepositorySingleFactory)
		module.single<MonopolyRepository>(definition = MonopolyRepositorySingleFactory)
		module.single<WithdrawalRepository>(definition = WithdrawalRepositorySingleFactory)
		module.single<BrisaRexRepository>(definition = BrisaRexRepositorySingleFactory)
		// WithdrawalListRepository and WithDrawListRepository (line 59) are separate types, so
		// each needs its own registration.
		module.single<WithdrawalListRepository>(definition = WithdrawalListRepositorySingleFactory)
		module.single<WithdrawalDetailRepository>(definition = WithdrawalDetailRepositorySingleFactory)
		module.single<RejectRepository>(definition = RejectRepositorySingleFactory)
		module.single<MelvaVikRepository>(definition = MelvaVikRepositorySingleFactory)
		module.single<WhiteCardListRepository>(definition = WhiteCardListRepositorySingleFactory)
		module.single<VelriDorRepository>(definition = VelriDorRepositorySingleFactory)
		module.single<WhiteCardPayRepository>(definition = WhiteCardPayRepositorySingleFactory)
		module.single<CardRecordRepository>(definition = CardRecordRepositorySingleFactory)
		module.single<ElvoLixRepository>(definition = ElvoLixRepositorySingleFactory)
		module.single<MoreNumberRepository>(definition = MoreNumberRepositorySingleFactory)
		module.single<BriveToListRepository>(definition = BriveToListRepositorySingleFactory)
		module.single<WithDrawListRepository>(definition = WithDrawListRepositorySingleFactory)
		module.single<PosterRepository>(definition = PosterRepositorySingleFactory)
		module.single<RadioRepository>(definition = RadioRepositorySingleFactory)
		module.single<EvnoDexRepository>(definition = EvnoDexRepositorySingleFactory)
		module.single<ObvaTiaRepository>(definition = ObvaTiaRepositorySingleFactory)
	}
}
