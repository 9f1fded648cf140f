package app.inject

import app.time.TimeRepository
import com.lanrivik.ralvolix.dialog.city.CityDialogViewModel
import com.lanrivik.ralvolix.dialog.time.TimeDialogViewModel
import com.lanrivik.ralvolix.ui.brisarex.BrisaRexViewModel
import com.lanrivik.ralvolix.ui.briveTo.detail.WithDrawListViewModel
import com.lanrivik.ralvolix.ui.briveTo.list.BriveToListViewModel
import com.lanrivik.ralvolix.ui.briveTo.withdraw.BriveToWithDrawViewModel
import com.lanrivik.ralvolix.ui.cardrecord.CardRecordViewModel
import com.lanrivik.ralvolix.ui.evnodex.EvnoDexViewModel
import com.lanrivik.ralvolix.ui.fortune.FortuneViewModel
import com.lanrivik.ralvolix.ui.integral.IntegralViewModel
import com.lanrivik.ralvolix.ui.melvavik.MelvaVikViewModel
import com.lanrivik.ralvolix.ui.message.MessageViewModel
import com.lanrivik.ralvolix.ui.monopoly.MonopolyViewModel
import com.lanrivik.ralvolix.ui.monopolyList.MonopolyListViewModel
import com.lanrivik.ralvolix.ui.obvatia.ObvaTiaViewModel
import com.lanrivik.ralvolix.ui.phonewhite.ElvoLixViewModel
import com.lanrivik.ralvolix.ui.post.PostViewModel
import com.lanrivik.ralvolix.ui.radio.RadioViewModel
import com.lanrivik.ralvolix.ui.reject.RejectViewModel
import com.lanrivik.ralvolix.ui.selectCard.MoreNumberViewModel
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberViewModel
import com.lanrivik.ralvolix.ui.velridor.VelriDorViewModel
import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterViewModel
import com.lanrivik.ralvolix.ui.whitecardlist.WhiteCardViewModel
import com.lanrivik.ralvolix.ui.whitecardpay.WhiteCardPayViewModel
import com.lanrivik.ralvolix.ui.withdrawal.WithdrawalViewModel
import com.lanrivik.ralvolix.ui.withdrawaldetail.WithdrawalDetailViewModel
import com.lanrivik.ralvolix.ui.withdrawallist.WithdrawalListViewModel
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// The view models of the partner (ralvolix) screens; their repositories are the singles of appModule.
object PartnerViewModelModule : Lambda<Unit>(1), Function1<Module, Unit> {
	override fun invoke(module: Module) {
		module.viewModel(definition = BrisaRexViewModelFactory)
		module.viewModel(definition = MelvaVikViewModelFactory)
		module.viewModel(definition = MonopolyViewModelFactory)
		module.viewModel(definition = RejectViewModelFactory)
		module.viewModel(definition = VoucherCenterViewModelFactory)
		module.viewModel(definition = WithdrawalDetailViewModelFactory)
		module.viewModel(definition = WithdrawalListViewModelFactory)
		module.viewModel(definition = WithdrawalViewModelFactory)
		module.viewModel { SelectNumberViewModel(get()) }
		module.viewModel { MoreNumberViewModel(get()) }
		module.viewModel { ZallaLioViewModel(get()) }
		module.viewModel { MessageViewModel(get()) }
		module.viewModel { MonopolyListViewModel(get()) }
		module.viewModel { FortuneViewModel(get()) }
		module.viewModel { IntegralViewModel(get()) }
		module.viewModel { BriveToListViewModel(get()) }
		module.viewModel { BriveToWithDrawViewModel(get()) }
		module.viewModel { WithDrawListViewModel(get()) }
		module.viewModel { PostViewModel(get()) }
		module.viewModel { RadioViewModel(get()) }
		module.viewModel { CardRecordViewModel(get()) }
		module.viewModel { EvnoDexViewModel(get()) }
		module.viewModel { ObvaTiaViewModel(get()) }
		module.viewModel { WhiteCardViewModel(get()) }
		module.viewModel { WhiteCardPayViewModel(get()) }
		module.viewModel { VelriDorViewModel(get()) }
		module.viewModel { ElvoLixViewModel(get()) }
		module.viewModel { CityDialogViewModel(get()) }
		module.single { TimeRepository(get()) }
		module.viewModel { TimeDialogViewModel(get()) }
	}
}
