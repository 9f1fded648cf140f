package app.dialog

/** 提示对话框，即 app.ui.dialog.MessageDialog */
typealias MessageDialog = app.ui.dialog.MessageDialog
