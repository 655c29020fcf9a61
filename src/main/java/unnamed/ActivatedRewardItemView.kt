package unnamed

typealias ActivatedRewardItemView = ActivatedRewardView
