package user

/** 当前登录用户，即 app.user.UserManager */
typealias UserManager = app.user.UserManager
