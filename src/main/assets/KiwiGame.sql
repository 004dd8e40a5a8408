-- Static game data of the game database (GameDbHelper: KiwiGame.mp3). DbManager.copyDatabase
-- runs these statements, one a line ending in ';', into the versioned database file on the first
-- start and after an app upgrade. Table and column names are those of the ORMLite classes.
CREATE TABLE `resources` (`description` VARCHAR, `resource_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `version` INTEGER);
CREATE TABLE `activities` (`activity_id` VARCHAR PRIMARY KEY, `action` VARCHAR, `helperAction` VARCHAR, `helperPosition` VARCHAR, `description` VARCHAR);
CREATE TABLE `asset_categories` (`asset_category_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `display_order` INTEGER, `special` BOOLEAN);
CREATE TABLE `asset_sub_categories` (`asset_sub_category_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `asset_category_id` VARCHAR, `display_order` INTEGER);
CREATE TABLE `assets` (`asset_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `asset_category_id` VARCHAR, `asset_sub_category_id` VARCHAR, `min_level` INTEGER, `num_tiles_x` INTEGER, `num_tiles_y` INTEGER, `display_order` INTEGER, `tile_type` VARCHAR, `bundleid` VARCHAR, `imageZipMd5` VARCHAR, `sale_discount` INTEGER, `show_in_shop_flag` BOOLEAN, `featured_start_time` BIGINT, `featured_end_time` BIGINT, `stampable` BOOLEAN, `resale_value` INTEGER, `alternate_resale_value` INTEGER, `resale_resource` VARCHAR, `countable_house` BOOLEAN, `max_level` INTEGER);
CREATE TABLE `asset_states` (`asset_state_id` VARCHAR PRIMARY KEY, `asset_id` VARCHAR, `name` VARCHAR, `activity_id` VARCHAR, `state_order` INTEGER, `activity_duration` INTEGER);
CREATE TABLE `asset_costs` (`asset_cost_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `resource_id` VARCHAR, `quantity` INTEGER, `alternate` BOOLEAN, `discount` INTEGER);
CREATE TABLE `asset_state_costs` (`asset_state_cost_id` INTEGER PRIMARY KEY, `asset_state_id` VARCHAR, `resource_id` VARCHAR, `quantity` INTEGER, `level` INTEGER);
CREATE TABLE `asset_state_rewards` (`asset_state_reward_id` INTEGER PRIMARY KEY, `asset_state_id` VARCHAR, `resource_id` VARCHAR, `quantity` INTEGER, `level` INTEGER, `probability` FLOAT);
CREATE TABLE `asset_state_collectables` (`asset_state_collectable_id` INTEGER PRIMARY KEY, `asset_state_id` VARCHAR, `collectable_id` VARCHAR, `quantity` INTEGER, `level` INTEGER);
CREATE TABLE `asset_state_reward_collectables` (`asset_state_reward_collectable_id` INTEGER PRIMARY KEY, `asset_state_id` VARCHAR, `collectable_id` VARCHAR, `quantity` INTEGER, `level` INTEGER, `probability` FLOAT);
CREATE TABLE `asset_properties` (`asset_property_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `name` VARCHAR, `value` VARCHAR, `level` INTEGER);
CREATE TABLE `asset_critters` (`asset_critter_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `critter_id` VARCHAR);
CREATE TABLE `helpers` (`helper_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `min_level` INTEGER, `num_tiles_x` INTEGER, `num_tiles_y` INTEGER, `imageZipMd5` VARCHAR);
CREATE TABLE `citizens` (`citizen_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `producer_asset_id` VARCHAR, `imageZipMd5` VARCHAR);
CREATE TABLE `collectables` (`collectable_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `description` VARCHAR, `max_count` INTEGER, `grade` INTEGER, `exchange_count` INTEGER, `sale_exchange_count` INTEGER, `imageZipMd5` VARCHAR);
CREATE TABLE `content_bundles` (`content_bundle_id` VARCHAR PRIMARY KEY, `description` VARCHAR, `start_time` BIGINT, `expiry_time` BIGINT);
CREATE TABLE `levels` (`level_id` INTEGER PRIMARY KEY, `name` VARCHAR, `level` INTEGER, `max_house_count` INTEGER, `resource_id` VARCHAR, `min_quantity` INTEGER, `level_announcer` VARCHAR);
CREATE TABLE `level_rewards` (`level_reward_id` INTEGER PRIMARY KEY, `level_id` INTEGER, `resource_id` VARCHAR, `quantity` INTEGER);
CREATE TABLE `level_special_rewards` (`version` INTEGER, `level_special_reward_id` INTEGER PRIMARY KEY, `level_id` INTEGER, `item_type` VARCHAR, `item_id` VARCHAR, `quantity` INTEGER);
CREATE TABLE `game_parameters` (`game_parameter_id` VARCHAR PRIMARY KEY, `value` VARCHAR);
CREATE TABLE `popup_definitions` (`popup_definition_id` VARCHAR PRIMARY KEY, `title` VARCHAR, `description` VARCHAR, `announcer_image` VARCHAR);
CREATE TABLE `quest_images` (`quest_image_id` VARCHAR PRIMARY KEY, `quest_image_category` VARCHAR, `imageZipMd5` VARCHAR, `dummy_version` INTEGER);
CREATE TABLE `market_versions` (`market_version_id` VARCHAR PRIMARY KEY, `version` INTEGER);
CREATE TABLE `plans` (`plan_id` INTEGER PRIMARY KEY, `name` VARCHAR, `description` VARCHAR, `cost` DOUBLE, `cost_gold` INTEGER, `cost_silver` INTEGER, `cost_cheer` INTEGER, `cost_axe` INTEGER, `cost_energy` INTEGER, `product_identification_number` VARCHAR, `version` INTEGER, `min_level` INTEGER, `expiry_sale_time` BIGINT, `expiry_sale_duration` BIGINT, `discount_cost` DOUBLE, `is_for_payer` BOOLEAN, `start_sale_time` BIGINT, `probability` FLOAT, `display_order` INTEGER, `is_disabled_via_ab_testing` BOOLEAN, `backed_plan` INTEGER);
CREATE TABLE `plan_items` (`version` INTEGER, `sale_percentage` INTEGER, `preprog_sale_percentage` INTEGER, `plan_item_id` INTEGER PRIMARY KEY, `plan_id` INTEGER, `item_type` VARCHAR, `item_id` VARCHAR, `quantity` INTEGER);
CREATE TABLE `features_and_sales` (`features_and_sale_id` INTEGER PRIMARY KEY, `start_time` VARCHAR, `end_time` VARCHAR, `delta_duration` FLOAT, `level_trigger_offset_duration` FLOAT, `cost` VARCHAR, `quest` VARCHAR, `reward` VARCHAR, `min_level` INTEGER, `trigger_level` VARCHAR, `feature_name` VARCHAR, `priority` INTEGER, `app_version` VARCHAR, `install_before_time` VARCHAR, `install_after_time` VARCHAR, `extra_info` VARCHAR, `extra_info_2` VARCHAR, `notification_enabled` VARCHAR, `notification_delay` INTEGER, `notification_title` VARCHAR, `notification_string` VARCHAR, `is_payer` INTEGER, `activate_for_both` INTEGER, `supported_location` VARCHAR);
CREATE TABLE `feature_rewards` (`feature_reward_id` INTEGER PRIMARY KEY, `feature_type` VARCHAR, `reward_type` VARCHAR, `reward` VARCHAR, `quantity` INTEGER, `probability` FLOAT, `minLevel` INTEGER, `imagename` VARCHAR);
CREATE TABLE `feature_meta_datas` (`feature_meta_data_id` INTEGER PRIMARY KEY, `feature_type` VARCHAR, `feature_sub_type` VARCHAR, `value` VARCHAR, `feature_identifier` INTEGER);
CREATE TABLE `segment_plans` (`id` INTEGER PRIMARY KEY, `category` VARCHAR, `parent_plan` VARCHAR, `child_plan` VARCHAR);
CREATE TABLE `segmentation_actions` (`segmentation_action_id` INTEGER PRIMARY KEY, `segmentation_criteria_id` VARCHAR, `column` VARCHAR, `row` VARCHAR, `value` VARCHAR, `multiplication_factor` FLOAT, `stable_name` VARCHAR, `is_active` INTEGER);
CREATE TABLE `challenge_grottos` (`challenge_id` VARCHAR PRIMARY KEY, `start_grottoid` INTEGER, `end_grottoid` INTEGER);
CREATE TABLE `challenge_rewards` (`challenge_reward_id` INTEGER PRIMARY KEY, `challengeid` VARCHAR, `start_rank` INTEGER, `end_rank` INTEGER, `reward` VARCHAR, `amount` INTEGER, `duration` INTEGER, `user_rating` INTEGER);
CREATE TABLE `grottos` (`grotto_id` INTEGER PRIMARY KEY, `attempts` INTEGER, `size` INTEGER, `completion_bonus` INTEGER, `unlock_cost` INTEGER, `name` VARCHAR, `resource_id` VARCHAR);
CREATE TABLE `grotto_levels` (`grotto_level_id` INTEGER PRIMARY KEY, `grotto_id` INTEGER, `patterns` VARCHAR, `level` INTEGER, `completion_bonus` INTEGER);
CREATE TABLE `patterns` (`name` VARCHAR, `pattern_id` INTEGER PRIMARY KEY, `max_points` INTEGER, `min_points` INTEGER, `positions` VARCHAR, `bonus_factors` VARCHAR);
CREATE TABLE `streak_rewards` (`id` INTEGER PRIMARY KEY, `challenge_grottoid` VARCHAR, `streak` INTEGER, `rewards` VARCHAR);
CREATE TABLE `item_costs` (`item_cost_id` INTEGER PRIMARY KEY, `item_type` VARCHAR, `itemid` VARCHAR, `base_cost_type` VARCHAR, `base_cost_quantity` INTEGER);
CREATE TABLE `item_rewards` (`item_reward_id` INTEGER PRIMARY KEY, `item_type` VARCHAR, `itemid` VARCHAR, `item_reward_type` VARCHAR, `item_reward_name` VARCHAR, `reward_addition_factor` INTEGER, `reward_multiplication_factor` INTEGER, `item_quantity` INTEGER);
CREATE TABLE `item_dependencies` (`item_dependency_id` INTEGER PRIMARY KEY, `item_type` VARCHAR, `itemid` VARCHAR, `dependency_item` VARCHAR, `dependency_item_type` VARCHAR, `dependency_item_level` INTEGER);
CREATE TABLE `achievements` (`achievement_id` INTEGER PRIMARY KEY, `productid` VARCHAR, `tasktype` VARCHAR, `target` VARCHAR, `action` VARCHAR, `incrementalSteps` INTEGER, `totalQuantity` INTEGER);
CREATE TABLE `profile_pics` (`gender` VARCHAR, `profile_pic_id` VARCHAR PRIMARY KEY, `name` VARCHAR);
CREATE TABLE `more_games` (`description` VARCHAR, `name` VARCHAR, `more_game_id` INTEGER PRIMARY KEY, `install_link` VARCHAR, `display_order` INTEGER, `suffix_install_link` VARCHAR);
CREATE TABLE `sprite_animations` (`sprite_animation_id` INTEGER PRIMARY KEY, `name` VARCHAR, `activity` VARCHAR, `fps` INTEGER, `continuous` BOOLEAN, `type` VARCHAR, `target` VARCHAR, `level_dependent` INTEGER);
CREATE TABLE `intl_translations` (`intl_translation_id` INTEGER PRIMARY KEY, `identifier` VARCHAR, `locale_en` VARCHAR, `locale_ko` VARCHAR, `locale_fr` VARCHAR, `locale_ja` VARCHAR, `locale_pt` VARCHAR, `locale_es` VARCHAR, `locale_de` VARCHAR, `en_prefix` VARCHAR);
CREATE TABLE `social_gifts` (`social_gift_id` INTEGER PRIMARY KEY, `name` VARCHAR, `quantity` INTEGER, `type` VARCHAR, `visibility` VARCHAR, `on_demand_quantity` INTEGER, `available` INTEGER);
CREATE TABLE `downloads` (`downloadid` INTEGER PRIMARY KEY AUTOINCREMENT, `urlTail` VARCHAR, `subFolderName` VARCHAR, `finalFileName` VARCHAR, `minLevel` INTEGER, `version` BIGINT);
CREATE TABLE `miscdownloads` (`id` VARCHAR PRIMARY KEY, `subFolderName` VARCHAR, `finalFileName` VARCHAR, `urlTail` VARCHAR, `minLevel` INTEGER, `dummyVersion` INTEGER);
CREATE TABLE `pendingdownloads` (`pendingdownloadid` INTEGER PRIMARY KEY AUTOINCREMENT, `urlTail` VARCHAR, `subFolderName` VARCHAR, `finalFileName` VARCHAR, `minLevel` INTEGER, `updateTime` BIGINT);
CREATE TABLE `quests` (`quest_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `description` VARCHAR, `finished_description` VARCHAR, `special_description` VARCHAR, `subtitle` VARCHAR, `quest_icon` VARCHAR, `quest_announcer` VARCHAR, `quest_outro_announcer` VARCHAR, `quest_type` VARCHAR, `depends_on_quest` VARCHAR, `num_depends_on` INTEGER, `visible` BOOLEAN, `next_quest_forced` BOOLEAN, `special_times` VARCHAR, `delta_end_time` BIGINT, `special_gold_cost` VARCHAR, `bundleid` VARCHAR, `priority` INTEGER);
CREATE TABLE `quest_tasks` (`quest_task_id` VARCHAR PRIMARY KEY, `quest_id` VARCHAR, `activity_task_type` VARCHAR, `task_activity` INTEGER, `required_quantity` INTEGER, `skip_cost` INTEGER, `front_description` VARCHAR, `back_description` VARCHAR, `icon_image` VARCHAR, `quest_icon_type` VARCHAR, `link_to_market` BOOLEAN, `challenge_type` VARCHAR, `sub_type` VARCHAR);
CREATE TABLE `quest_rewards` (`quest_reward_id` INTEGER PRIMARY KEY, `quest_id` VARCHAR, `resource_id` VARCHAR, `quantity` INTEGER);
CREATE TABLE `challenges` (`challenge_id` VARCHAR PRIMARY KEY, `season` VARCHAR, `is_team_challenge` BOOLEAN, `player_multiplier` VARCHAR, `invite_received_title` VARCHAR, `invite_received_message` VARCHAR, `invite_accept_title` VARCHAR, `invite_accept_message` VARCHAR, `initial_collectable` VARCHAR, `initial_collectable_count` INTEGER);
CREATE TABLE `activity_tasks` (`activity_task_id` INTEGER PRIMARY KEY, `target` VARCHAR, `action` VARCHAR);
CREATE TABLE `widget_activity_tasks` (`widget_activity_task_id` INTEGER PRIMARY KEY, `widget_activity` VARCHAR, `widget_index` VARCHAR);
CREATE TABLE `social_activity_tasks` (`social_activity_task_id` INTEGER PRIMARY KEY, `social_activity` VARCHAR, `social_name` VARCHAR, `count_all` INTEGER);
CREATE TABLE `sink_activity_tasks` (`sink_activity_task_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `sink_state` VARCHAR, `cost` VARCHAR, `rewards` VARCHAR, `reward_state` VARCHAR);
CREATE TABLE `game_event_tasks` (`game_event_task_id` INTEGER PRIMARY KEY, `event` VARCHAR);
CREATE TABLE `popup_desc_tasks` (`popup_desc_task_id` INTEGER PRIMARY KEY, `popup_class` VARCHAR, `widget_index` VARCHAR);
CREATE TABLE `asset_inspect_tasks` (`asset_inspect_task_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `narrator` VARCHAR, `narration_title` VARCHAR, `narration_text` VARCHAR, `has_image` BOOLEAN);
CREATE TABLE `guided_tasks` (`guided_task_id` INTEGER PRIMARY KEY, `guided_type` VARCHAR, `target` VARCHAR, `action` VARCHAR, `narrator` VARCHAR, `narration_text` VARCHAR, `forced` BOOLEAN, `neighbor_location` BOOLEAN);
CREATE TABLE `mini_game_activity_tasks` (`mini_game_activity_task_id` INTEGER PRIMARY KEY, `mini_game_id` VARCHAR, `mini_game_activity` VARCHAR);
CREATE TABLE `slot_machines` (`slot_machine_id` INTEGER PRIMARY KEY, `resource_id` VARCHAR, `minimum_wager` FLOAT, `maximum_wager` FLOAT, `other_wager` FLOAT, `percentage_wager1` FLOAT, `percentage_wager2` FLOAT);
CREATE TABLE `slot_payouts` (`slot_payout_id` INTEGER PRIMARY KEY, `slot_machine_id` INTEGER, `reward` VARCHAR, `quantity` INTEGER, `probablity` FLOAT);
CREATE TABLE `trail_sweeper_maps` (`trail_sweeper_map_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `title` VARCHAR, `bg_image` VARCHAR, `prerequisit_map` VARCHAR, `display_order` INTEGER, `gs_min_level` INTEGER, `group` VARCHAR, `start_node` VARCHAR, `start_time` INTEGER, `end_time` INTEGER);
CREATE TABLE `trail_sweeper_map_groups` (`trail_sweeper_map_group_id` VARCHAR PRIMARY KEY, `group_name` VARCHAR, `display_order` INTEGER);
CREATE TABLE `trail_sweeper_nodes` (`trail_sweeper_node_id` VARCHAR PRIMARY KEY, `position_x` INTEGER, `position_y` INTEGER, `cost` VARCHAR, `map` VARCHAR, `child_nodes` VARCHAR, `obstacle_info` VARCHAR, `obstacle_type` INTEGER);
CREATE TABLE `trail_sweeper_obstacles` (`trail_sweeper_obstacle_id` VARCHAR PRIMARY KEY, `name` VARCHAR, `collectable_info` VARCHAR, `biome_image` VARCHAR, `level` INTEGER);
CREATE TABLE `seasons` (`season_id` VARCHAR PRIMARY KEY, `season_name` VARCHAR, `start_time` VARCHAR, `end_time` VARCHAR);
CREATE TABLE `user_rating_tiers` (`user_rating_tier_id` VARCHAR PRIMARY KEY, `season` VARCHAR, `start_rank` INTEGER, `end_rank` INTEGER, `tier_name` VARCHAR);
CREATE TABLE `user_rating_tier_rewards` (`user_rating_tier_reward_id` INTEGER PRIMARY KEY, `tierid` VARCHAR, `reward_type` VARCHAR, `reward` VARCHAR, `amount` INTEGER, `duration` INTEGER);
CREATE TABLE `krakens` (`reward_all` VARCHAR, `reward_top` VARCHAR, `kraken_id` VARCHAR PRIMARY KEY, `age` INTEGER, `appetite` INTEGER, `max_users` INTEGER);
CREATE TABLE `category_activity_notifications` (`category_activity_notification_id` INTEGER PRIMARY KEY, `asset_category_id` VARCHAR, `activity_id` VARCHAR, `notification_string` VARCHAR);
CREATE TABLE `craftitems` (`craftitem_id` VARCHAR PRIMARY KEY, `item` VARCHAR, `req_item1` VARCHAR, `req_item1_quantity` INTEGER, `req_item2` VARCHAR, `req_item2_quantity` INTEGER, `req_item3` VARCHAR, `req_item3_quantity` INTEGER, `quantity` INTEGER, `craft_duration` INTEGER);
CREATE TABLE `asset_craftitems` (`asset_craftitem_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `craftitem_id` VARCHAR, `asset_level` INTEGER);
CREATE TABLE `asset_activity_notifications` (`asset_activity_notification_id` INTEGER PRIMARY KEY, `asset_id` VARCHAR, `activity_id` VARCHAR, `notification_string` VARCHAR);
CREATE TABLE `asset_state_notifications` (`asset_state_notification_id` INTEGER PRIMARY KEY, `asset_state_id` VARCHAR, `notification_string` VARCHAR);
CREATE TABLE `category_state_notifications` (`category_state_notification_id` INTEGER PRIMARY KEY, `asset_category_id` VARCHAR, `state_name` VARCHAR, `notification_string` VARCHAR);
CREATE TABLE `game_reminder_notifications` (`game_reminder_notification_id` VARCHAR PRIMARY KEY, `notification_string` VARCHAR, `notification_delay` INTEGER);
-- The market version of this data; diffs from the server raise it.
INSERT INTO `market_versions` (`market_version_id`, `version`) VALUES ('market_version', 1);
-- The files of the market that the asset server holds, queued for download ahead of need.
INSERT INTO `downloads` (`urlTail`, `subFolderName`, `finalFileName`, `minLevel`, `version`) VALUES ('houses/manor.txt', 'houses', 'manor.txt', 5, 1);

-- Resources: the id is the Resource constant in lower case.
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('silver', 'Silver', 'Coins for buildings', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('gold', 'Gold', 'Premium currency', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('cheer', 'Cheer', 'Spirit of the town', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('axe', 'Axe', 'Clears debris', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('xp', 'Xp', 'Experience', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('happiness', 'Happiness', 'Courage of the town', 1);
INSERT INTO `resources` (`resource_id`, `name`, `description`, `version`) VALUES ('energy', 'Energy', 'Energy for actions', 1);

INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('build', 'build', 'build', 'FRONT', 'Building');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('harvest', 'harvest', 'harvest', 'FRONT', 'Harvest');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('auto', 'auto', 'idle', 'FRONT', 'Works by itself');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('upgrade', 'upgrade', 'build', 'FRONT', 'Upgrade');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('explore', 'explore', 'walk', 'FRONT', 'Explore');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('break', 'break', 'chop', 'FRONT', 'Clear');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('sell', 'sell', 'idle', 'FRONT', 'Sell');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('free', 'free', 'idle', 'FRONT', 'Idle');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('zcontract', 'contract', 'work', 'FRONT', 'Contract');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('postcontract', 'collect', 'idle', 'FRONT', 'Collect contract');
INSERT INTO `activities` (`activity_id`, `action`, `helperAction`, `helperPosition`, `description`) VALUES ('limitedharvest', 'harvest', 'harvest', 'FRONT', 'Limited harvest');

INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('houses', 'Houses', 1, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('generators', 'Generators', 2, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('decorations', 'Decorations', 3, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('featureds', 'Featured', 0, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('specials', 'Specials', 4, 1);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('boundhelpers', 'Helpers', 5, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('debris', 'Debris', -1, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('lostcargos', 'Lost Cargo', -1, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('neighborgifts', 'Neighbor Gifts', -1, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('portals', 'Portals', -1, 0);
INSERT INTO `asset_categories` (`asset_category_id`, `name`, `display_order`, `special`) VALUES ('characters', 'Characters', -1, 0);

INSERT INTO `asset_sub_categories` (`asset_sub_category_id`, `name`, `asset_category_id`, `display_order`) VALUES ('cottages', 'Cottages', 'houses', 1);
INSERT INTO `asset_sub_categories` (`asset_sub_category_id`, `name`, `asset_category_id`, `display_order`) VALUES ('farms', 'Farms', 'generators', 1);

INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('cottage', 'Cottage', 'houses', 1, 2, 2, 1, 50, 'silver', 1, 3, 0, 0, 1, 'md5-cottage');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('manor', 'Manor', 'houses', 5, 3, 3, 2, 300, 'silver', 1, 3, 20, 0, 1, 'md5-manor');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('farm', 'Farm', 'generators', 1, 2, 2, 1, 40, 'silver', 0, 1, 0, 1, 1, 'md5-farm');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('bakery', 'Bakery', 'generators', 3, 2, 2, 2, 120, 'silver', 0, 1, 0, 0, 1, 'md5-bakery');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('trading_post', 'Trading Post', 'generators', 4, 3, 2, 3, 200, 'silver', 0, 3, 0, 0, 1, 'md5-trading_post');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('workshop', 'Workshop', 'generators', 2, 2, 2, 4, 60, 'silver', 0, 1, 0, 0, 1, 'md5-workshop');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('flower_bed', 'Flower Bed', 'decorations', 1, 1, 1, 1, 5, 'silver', 0, 1, 0, 0, 1, 'md5-flower_bed');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('fountain', 'Fountain', 'decorations', 2, 2, 2, 2, 25, 'silver', 0, 1, 10, 0, 1, 'md5-fountain');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('golden_tree', 'Golden Tree', 'specials', 2, 2, 2, 1, 0, 'gold', 0, 1, 0, 0, 1, 'md5-golden_tree');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('panda', 'Panda', 'boundhelpers', 1, 1, 1, 1, 0, NULL, 0, 1, 0, 0, 1, 'md5-panda');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('rock_debris', 'Rock', 'debris', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-rock_debris');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('bush_debris', 'Bush', 'debris', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-bush_debris');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('lost_crate', 'Lost Crate', 'lostcargos', 3, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-lost_crate');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('gift_statue', 'Gift Statue', 'neighborgifts', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-gift_statue');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_pirate_ship_trailsweeper', 'Trail Sweeper Cart', 'decorations', 1, 2, 2, -1, 0, NULL, 0, 1, 0, 0, 0, 'md5-sw_pirate_ship_trailsweeper');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_swashbuckler_cove', 'General Store', 'generators', 1, 2, 2, -1, 0, NULL, 0, 3, 0, 0, 0, 'md5-sw_swashbuckler_cove');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_portal_atlantis', 'Portal to Atlantis', 'portals', 1, 2, 2, -1, 0, NULL, 0, 1, 0, 0, 0, 'md5-sw_portal_atlantis');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('loc_atlantis_portal_default', 'Portal home', 'portals', 1, 2, 2, -1, 0, NULL, 0, 1, 0, 0, 0, 'md5-loc_atlantis_portal_default');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_pie_bakery', 'Pie Bakery', 'generators', 1, 2, 2, -1, 0, NULL, 0, 1, 0, 0, 0, 'md5-sw_pie_bakery');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('star_tower', 'Star Tower', 'featureds', 3, 2, 3, 1, 100, 'silver', 0, 1, 15, 0, 1, 'md5-star_tower');
-- A helper's outfit is an asset and a helper of the id <helper>_<outfit>; the wardrobe (Config.HELPER_WARDROBE_ASSETID) dresses the helpers.
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('panda_2', 'Panda: Pirate', 'boundhelpers', 1, 1, 1, 2, 0, NULL, 0, 1, 0, 0, 1, 'md5-panda_2');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('wardrobe', 'Wardrobe', 'decorations', 1, 1, 1, 3, 50, 'silver', 0, 1, 0, 0, 1, 'md5-wardrobe');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_gated_debris', 'Locked Rock', 'debris', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-sw_gated_debris');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_gated_boulder', 'Boulder', 'debris', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-sw_gated_boulder');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_golden_seed_orange', 'Golden Seed', 'specials', 1, 1, 1, 2, 0, 'gold', 0, 1, 20, 0, 1, 'md5-sw_golden_seed_orange');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_golden_seed_purple', 'Purple Golden Seed', 'specials', 1, 1, 1, 3, 0, 'gold', 0, 1, 0, 0, 1, 'md5-sw_golden_seed_purple');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('sw_lost_cargo', 'Lost Cargo', 'lostcargos', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 1, 'md5-sw_lost_cargo');
INSERT INTO `assets` (`asset_id`, `name`, `asset_category_id`, `min_level`, `num_tiles_x`, `num_tiles_y`, `display_order`, `resale_value`, `resale_resource`, `countable_house`, `max_level`, `sale_discount`, `stampable`, `show_in_shop_flag`, `imageZipMd5`) VALUES ('conrad', 'Conrad', 'characters', 1, 1, 1, -1, 0, NULL, 0, 1, 0, 0, 0, 'md5-conrad');

INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('cottage_build', 'cottage', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('cottage_harvest', 'cottage', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('cottage_upgrade', 'cottage', 'upgrade', 'upgrade', 3, 180);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('manor_build', 'manor', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('manor_harvest', 'manor', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('farm_build', 'farm', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('farm_harvest', 'farm', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('bakery_build', 'bakery', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('bakery_harvest', 'bakery', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('trading_post_build', 'trading_post', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('trading_post_zcontract', 'trading_post', 'zcontract', 'zcontract', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('trading_post_postcontract', 'trading_post', 'postcontract', 'postcontract', 3, 180);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('workshop_build', 'workshop', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('workshop_free', 'workshop', 'free', 'free', 2, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('flower_bed_build', 'flower_bed', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('flower_bed_free', 'flower_bed', 'free', 'free', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('fountain_build', 'fountain', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('fountain_free', 'fountain', 'free', 'free', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('golden_tree_build', 'golden_tree', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('golden_tree_harvest', 'golden_tree', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('panda_free', 'panda', 'free', 'free', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('rock_debris_break', 'rock_debris', 'break', 'break', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('bush_debris_break', 'bush_debris', 'break', 'break', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('lost_crate_explore', 'lost_crate', 'explore', 'explore', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('gift_statue_free', 'gift_statue', 'free', 'free', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_pirate_ship_trailsweeper_free', 'sw_pirate_ship_trailsweeper', 'free', 'free', 1, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_swashbuckler_cove_zcontract', 'sw_swashbuckler_cove', 'zcontract', 'zcontract', 1, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_swashbuckler_cove_postcontract', 'sw_swashbuckler_cove', 'postcontract', 'postcontract', 2, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_swashbuckler_cove_upgrade', 'sw_swashbuckler_cove', 'upgrade', 'upgrade', 3, 180);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_portal_atlantis_free', 'sw_portal_atlantis', 'free', 'free', 1, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('loc_atlantis_portal_default_free', 'loc_atlantis_portal_default', 'free', 'free', 1, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_pie_bakery_harvest', 'sw_pie_bakery', 'harvest', 'harvest', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('star_tower_build', 'star_tower', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('star_tower_harvest', 'star_tower', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('panda_2_free', 'panda_2', 'free', 'free', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('wardrobe_free', 'wardrobe', 'free', 'free', 1, 0);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_gated_debris_break', 'sw_gated_debris', 'break', 'break', 1, 10);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_gated_boulder_break', 'sw_gated_boulder', 'break', 'break', 1, 10);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_golden_seed_orange_build', 'sw_golden_seed_orange', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_golden_seed_orange_harvest', 'sw_golden_seed_orange', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_golden_seed_purple_build', 'sw_golden_seed_purple', 'build', 'build', 1, 60);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_golden_seed_purple_harvest', 'sw_golden_seed_purple', 'harvest', 'harvest', 2, 120);
INSERT INTO `asset_states` (`asset_state_id`, `asset_id`, `name`, `activity_id`, `state_order`, `activity_duration`) VALUES ('sw_lost_cargo_explore', 'sw_lost_cargo', 'explore', 'explore', 1, 60);

INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (1, 'cottage', 'silver', 50, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (2, 'cottage', 'axe', 5, 1, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (3, 'manor', 'silver', 250, 0, 20);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (4, 'manor', 'axe', 25, 1, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (5, 'farm', 'silver', 50, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (6, 'bakery', 'silver', 150, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (7, 'trading_post', 'silver', 200, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (8, 'flower_bed', 'silver', 50, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (9, 'fountain', 'silver', 100, 0, 10);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (10, 'golden_tree', 'gold', 20, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (11, 'panda', 'gold', 20, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (12, 'panda', 'axe', 5, 1, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (13, 'star_tower', 'silver', 150, 0, 15);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (14, 'star_tower', 'axe', 15, 1, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (15, 'workshop', 'silver', 120, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (16, 'panda_2', 'gold', 20, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (17, 'wardrobe', 'silver', 100, 0, 0);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (1701, 'sw_golden_seed_orange', 'gold', 5, 0, 20);
INSERT INTO `asset_costs` (`asset_cost_id`, `asset_id`, `resource_id`, `quantity`, `alternate`, `discount`) VALUES (1702, 'sw_golden_seed_purple', 'gold', 4, 0, 0);

INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (1, 'cottage_build', 'silver', 20, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (2, 'cottage_upgrade', 'silver', 100, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (3, 'cottage_upgrade', 'silver', 200, 2);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (4, 'cottage_upgrade', 'silver', 300, 3);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (5, 'manor_build', 'silver', 100, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (6, 'farm_build', 'silver', 20, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (7, 'bakery_build', 'silver', 60, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (8, 'trading_post_build', 'silver', 80, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (9, 'trading_post_zcontract', 'silver', 30, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (10, 'trading_post_zcontract', 'silver', 60, 2);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (11, 'trading_post_zcontract', 'silver', 90, 3);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (12, 'flower_bed_build', 'silver', 20, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (13, 'fountain_build', 'silver', 40, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (14, 'golden_tree_build', 'silver', 40, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (15, 'star_tower_build', 'silver', 60, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (16, 'workshop_build', 'silver', 40, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (17, 'sw_swashbuckler_cove_upgrade', 'silver', 150, 1);
INSERT INTO `asset_state_costs` (`asset_state_cost_id`, `asset_state_id`, `resource_id`, `quantity`, `level`) VALUES (18, 'sw_swashbuckler_cove_upgrade', 'silver', 300, 2);

INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (1, 'cottage_harvest', 'silver', 15, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (2, 'cottage_harvest', 'xp', 3, 1, 0.3);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (3, 'manor_harvest', 'silver', 35, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (4, 'manor_harvest', 'xp', 7, 1, 0.3);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (5, 'farm_harvest', 'silver', 15, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (6, 'farm_harvest', 'xp', 3, 1, 0.3);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (7, 'bakery_harvest', 'silver', 25, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (8, 'bakery_harvest', 'xp', 5, 1, 0.3);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (9, 'golden_tree_harvest', 'silver', 20, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (10, 'golden_tree_harvest', 'xp', 4, 1, 0.3);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (11, 'rock_debris_break', 'xp', 1, 1, 1.0);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (12, 'bush_debris_break', 'xp', 1, 1, 1.0);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (13, 'star_tower_harvest', 'silver', 25, 1, 0.7);
INSERT INTO `asset_state_rewards` (`asset_state_reward_id`, `asset_state_id`, `resource_id`, `quantity`, `level`, `probability`) VALUES (14, 'star_tower_harvest', 'xp', 5, 1, 0.3);

INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (1, 'cottage_upgrade', 'brick_collectable', 1, 1);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (2, 'cottage_upgrade', 'brick_collectable', 2, 2);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (3, 'cottage_upgrade', 'brick_collectable', 3, 3);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (4, 'panda_2_free', 'island_dollar', 5, 1);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (5, 'sw_swashbuckler_cove_upgrade', 'brick_collectable', 2, 1);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (6, 'sw_swashbuckler_cove_upgrade', 'brick_collectable', 4, 2);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (1901, 'sw_gated_debris_break', 'debris_key', 1, 1);
INSERT INTO `asset_state_collectables` (`asset_state_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`) VALUES (1902, 'sw_gated_boulder_break', 'blast_charge', 1, 1);

INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (1, 'trading_post_postcontract', 'brick_collectable', 1, 1, 1.0);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (2, 'trading_post_postcontract', 'brick_collectable', 2, 2, 1.0);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (3, 'trading_post_postcontract', 'brick_collectable', 3, 3, 1.0);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (4, 'golden_tree_harvest', 'golden_seed', 1, 1, 0.2);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (5, 'sw_golden_seed_orange_harvest', 'golden_seed', 1, 1, 1.0);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (7, 'sw_golden_seed_purple_harvest', 'golden_seed', 1, 1, 1.0);
INSERT INTO `asset_state_reward_collectables` (`asset_state_reward_collectable_id`, `asset_state_id`, `collectable_id`, `quantity`, `level`, `probability`) VALUES (6, 'sw_lost_cargo_explore', 'golden_seed', 1, 1, 1.0);

INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (1, 'cottage', 'min_game_level', '3', 2);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (2, 'cottage', 'min_game_level', '6', 3);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (3, 'rock_debris', 'generation_probability', '0.6', 1);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (4, 'bush_debris', 'generation_probability', '0.4', 1);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (5, 'manor', 'alternate_costaxe', '10', 5);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (6, 'manor', 'alternate_display_order', '1', 1);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (7, 'cottage', 'alternate_costaxe', '5', 1);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (8, 'cottage', 'alternate_display_order', '2', 1);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (9, 'sw_swashbuckler_cove', 'min_game_level', '3', 2);
INSERT INTO `asset_properties` (`asset_property_id`, `asset_id`, `name`, `value`, `level`) VALUES (10, 'sw_swashbuckler_cove', 'min_game_level', '6', 3);

INSERT INTO `asset_critters` (`asset_critter_id`, `asset_id`, `critter_id`) VALUES (1, 'farm', 'chicken');

INSERT INTO `helpers` (`helper_id`, `name`, `min_level`, `num_tiles_x`, `num_tiles_y`, `imageZipMd5`) VALUES ('panda', 'Panda', 1, 1, 1, 'md5-panda');
INSERT INTO `helpers` (`helper_id`, `name`, `min_level`, `num_tiles_x`, `num_tiles_y`, `imageZipMd5`) VALUES ('fox', 'Fox', 4, 1, 1, 'md5-fox');
INSERT INTO `helpers` (`helper_id`, `name`, `min_level`, `num_tiles_x`, `num_tiles_y`, `imageZipMd5`) VALUES ('panda_2', 'Panda: Pirate', 1, 1, 1, 'md5-panda_2');

INSERT INTO `citizens` (`citizen_id`, `name`, `producer_asset_id`, `imageZipMd5`) VALUES ('villager', 'Villager', 'cottage', 'md5-villager');
INSERT INTO `citizens` (`citizen_id`, `name`, `producer_asset_id`, `imageZipMd5`) VALUES ('baker', 'Baker', 'bakery', 'md5-baker');
INSERT INTO `citizens` (`citizen_id`, `name`, `producer_asset_id`, `imageZipMd5`) VALUES ('balloon_bird', 'Balloon Bird', NULL, 'md5-bird');

INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('energy_collectable', 'Energy', 'Powers actions', 30, 0, 2, 0, 'md5-e');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('inventorycollectable', 'Inventory Slot', 'One more slot', -1, 0, 10, 0, 'md5-i');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('brick_collectable', 'Brick', 'Builds upgrades', -1, 0, 3, 2, 'md5-b');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('golden_seed', 'Golden Seed', 'Grows golden trees', -1, 0, 5, 0, 'md5-g');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('video_ticket', 'Ticket', 'From videos', -1, 0, 0, 0, 'md5-v');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('champion_badge', 'Champion Badge', 'Won a challenge alone', -1, 1, 0, 0, 'md5-c');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('team_badge', 'Team Badge', 'Won a challenge as a team', -1, 2, 0, 0, 'md5-t');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('inviteslotcollectable', 'Invite Slot', 'One more invite', -1, 0, 0, 0, 'md5-inviteslotcollectable');
-- Tickets and keys of the mini games, the grotto power-ups and the pie baker upgrades (bakers: ben, tad, abernathy).
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('crystalball_ticket', 'Fortune Ticket', 'Reveals a crystal ball fortune', -1, 0, 0, 0, 'md5-crystalball_ticket');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('three_door_key', 'Locker Key', 'Opens one locker', -1, 0, 0, 0, 'md5-three_door_key');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('spin_the_wheel_ticket', 'Spin', 'One turn of the wheel', -1, 0, 0, 0, 'md5-spin_the_wheel_ticket');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('jackpot_ticket', 'Jackpot Ticket', 'One jackpot play', -1, 0, 0, 0, 'md5-jackpot_ticket');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('raffleticketcollectable', 'Raffle Ticket', 'One raffle entry', -1, 0, 0, 0, 'md5-raffleticketcollectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('punchticketcollectable', 'Punch Ticket', 'One punch card', -1, 0, 0, 0, 'md5-punchticketcollectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('punchplayticketcollectable', 'Punch Play', 'One punch', -1, 0, 0, 0, 'md5-punchplayticketcollectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('scratchoffticket', 'Scratch Ticket', 'Uncovers one prize', -1, 0, 0, 0, 'md5-scratchoffticket');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('reveal_one_collectable', 'Reveal One', 'Reveals one tile', -1, 0, 0, 0, 'md5-reveal_one_collectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('reveal_two_collectable', 'Reveal Pearls', 'Reveals two pearls', -1, 0, 0, 0, 'md5-reveal_two_collectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('reveal_three_collectable', 'Reveal Three', 'Reveals three tiles', -1, 0, 0, 0, 'md5-reveal_three_collectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('clear_row_collectable', 'Clear Row', 'Clears a row', -1, 0, 0, 0, 'md5-clear_row_collectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('two_moves_collectable', 'Two Moves', 'Two more moves', -1, 0, 0, 0, 'md5-two_moves_collectable');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('pie_ben', 'Ben', 'Bakes twice as fast', -1, 0, 0, 0, 'md5-pie_ben');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('pie_tad', 'Tad', 'Bakes three times as fast', -1, 0, 0, 0, 'md5-pie_tad');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('pie_abernathy', 'Abernathy', 'Bakes four times as fast', -1, 0, 0, 0, 'md5-pie_abernathy');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('pie_oven', 'Oven', 'One more pie a second each level', -1, 0, 0, 0, 'md5-pie_oven');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('pie_rolling_pin', 'Rolling Pin', 'Two more pies a second each level', -1, 0, 0, 0, 'md5-pie_rolling_pin');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('island_dollar', 'Island Dollar', 'Buys helper outfits', -1, 0, 0, 0, 'md5-island_dollar');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('debris_key', 'Debris Key', 'Unlocks a locked rock', -1, 0, 2, 0, 'md5-debris_key');
INSERT INTO `collectables` (`collectable_id`, `name`, `description`, `max_count`, `grade`, `exchange_count`, `sale_exchange_count`, `imageZipMd5`) VALUES ('blast_charge', 'Blast Charge', 'Blows up a boulder', -1, 0, 0, 0, 'md5-blast_charge');

INSERT INTO `content_bundles` (`content_bundle_id`, `description`, `start_time`, `expiry_time`) VALUES ('spring_fest', 'floatingtext_default', 1400000000, 4102444800);
INSERT INTO `content_bundles` (`content_bundle_id`, `description`, `start_time`, `expiry_time`) VALUES ('winter_fest', 'floatingtext_default', 1300000000, 1350000000);

INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (1, 'Level 1', 1, 6, 'xp', 0, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (2, 'Level 2', 2, 7, 'xp', 100, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (3, 'Level 3', 3, 8, 'xp', 300, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (4, 'Level 4', 4, 9, 'xp', 600, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (5, 'Level 5', 5, 10, 'xp', 1000, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (6, 'Level 6', 6, 11, 'xp', 1500, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (7, 'Level 7', 7, 12, 'xp', 2100, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (8, 'Level 8', 8, 13, 'xp', 2800, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (9, 'Level 9', 9, 14, 'xp', 3600, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (10, 'Level 10', 10, 15, 'xp', 4500, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (11, 'Level 1', 1, 6, 'happiness', 0, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (12, 'Level 2', 2, 7, 'happiness', 40, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (13, 'Level 3', 3, 8, 'happiness', 120, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (14, 'Level 4', 4, 9, 'happiness', 240, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (15, 'Level 5', 5, 10, 'happiness', 400, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (16, 'Level 6', 6, 11, 'happiness', 600, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (17, 'Level 7', 7, 12, 'happiness', 840, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (18, 'Level 8', 8, 13, 'happiness', 1120, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (19, 'Level 9', 9, 14, 'happiness', 1440, 'announcer_level');
INSERT INTO `levels` (`level_id`, `name`, `level`, `max_house_count`, `resource_id`, `min_quantity`, `level_announcer`) VALUES (20, 'Level 10', 10, 15, 'happiness', 1800, 'announcer_level');

INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (1, 1, 'silver', 50);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (2, 1, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (3, 2, 'silver', 100);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (4, 2, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (5, 3, 'silver', 150);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (6, 3, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (7, 4, 'silver', 200);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (8, 4, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (9, 5, 'silver', 250);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (10, 5, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (11, 6, 'silver', 300);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (12, 6, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (13, 7, 'silver', 350);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (14, 7, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (15, 8, 'silver', 400);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (16, 8, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (17, 9, 'silver', 450);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (18, 9, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (19, 10, 'silver', 500);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (20, 10, 'gold', 1);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (21, 11, 'silver', 50);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (22, 12, 'silver', 100);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (23, 13, 'silver', 150);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (24, 14, 'silver', 200);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (25, 15, 'silver', 250);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (26, 16, 'silver', 300);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (27, 17, 'silver', 350);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (28, 18, 'silver', 400);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (29, 19, 'silver', 450);
INSERT INTO `level_rewards` (`level_reward_id`, `level_id`, `resource_id`, `quantity`) VALUES (30, 20, 'silver', 500);

INSERT INTO `level_special_rewards` (`level_special_reward_id`, `level_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1, 3, 'asset', 'fountain', 1, 1);
INSERT INTO `level_special_rewards` (`level_special_reward_id`, `level_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (2, 5, 'collectable', 'brick_collectable', 5, 1);

-- Game parameters: a static field of GameParameter reads the row of its name in snake case.
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('energy_auto_gen_time', '300');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('sale_progressive_timer', '86400');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('holiday_progressive_timer', '3600');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('bogocategory', 'specials');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('bogoratio', '50');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('bogo_end_time', '4102444800');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('holiday_end_time', '4102444800');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('resource_sale_end_time', '4102444800');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('trail_sweeper_enabled', 'true');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('trail_sweeper_min_level', '10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('maxfbinvites', '50');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('max_social_invites', '40');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('max_fb_invites', '50');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('maxteaminvites', '5');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('jackpot_id', '1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('jackpot_starting_time', '''1400000000''');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('jackpot_expiry_time', '''2145916800''');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('jackpot_initial_reward', 'gold:100');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('jackpot_user_contribution', '2');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('generic_popup_activated_events', 'quest_intro,level_up');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('generic_popup_close_events', 'quest_complete');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('limited_edition_assets', 'star_tower,golden_tree');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('raid_theme', 'ocean');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('kraken_happiness_mile_stones', '10;50;90');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('raid_cage_points_range', '5-15');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('raid_net_points_range', '2-6');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('fishing_cost_string', 'energy:1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('net_cost_string', 'silver:20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('cage_cost_string', 'gold:1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('video_ad_collectable', 'video_ticket');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('video_ad_reward_count', '1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('use_christmas_u_i', 'false');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('social_invite_timeout', '86400');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('social_invite_timeout_for_fb', '172800');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('fue_bi_event_batch_size', '10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('initial_debris_batch_count', '2');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('le_start_index', '1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('mandatory_force_update_required_versions_google', '0.0.0');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('resource_upsell_probability', '0.3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('le_helper_sale_start_time', '2014-05-13 16:53:20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('le_helper_sale_end_time', '2099-12-31 00:00:00');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('le_helper_sale_helper_id', 'panda');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_sale_resource', 'gold');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_sale_percentage', '20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_gold', '10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_silver', '1000');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_axe', '20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_cheer', '500');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_energy', '50');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_happiness', '500');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('game_update_force_min_version', '0.0.0');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('game_update_optional_min_version', '0.0.0');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('rate_popup_start_level', '4');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('rate_popup_recurring_level', '6');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('rate_popup_force_levels', '5,10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('rate_popup_quests', 'fue_q3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('rate_popup_reward', 'gold:5');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('auto_gen_interval', '600');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('auto_gen_actor_max_count', '20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('auto_gen_batch_size', '3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('auto_gen_actor_max_ratio', '0.1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('gift_request_expiry_time', '86400');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('gift_send_expiry_time', '86400');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('max_gift_accepts', '50');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('suppressed_popup_rate_app', 'true');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('neighbor_gift_category', 'neighborgifts');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('tapjoy_wall_quests', 'fue_q3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('chat_window_size', '20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('chat_server_history_size', '100');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('dice_game_max_bet', '100');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('dice_game_characters', 'bear:mermaid:monkey:panda:pig:portia');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('dice_game_resource', 'silver');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('dice_game_bet_step', '10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('total_flick_count', '3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('total_axe_block_count', '2');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('flick_nwin_reward_info', 'axe:1:5,axe:2:20');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('memory_mini_game_starting_grid', '3,3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('memory_mini_game_playable_grids', '3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('debris_resouce_drop_list', 'silver:5;;xp:1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('debris_resource_drop_limit', '100,10');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('debris_resource_drop_time', '86400,86400');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('enable_debris_resource_drop', 'true');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('max_video_ad_count', '5');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('video_ad_interval', '600');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('crystal_ball_game_mode', '1');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('mystery_box_opening_time', '3');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('crystal_ball_first_freeplay_fixed_reward', 'resource:silver:100');
INSERT INTO `game_parameters` (`game_parameter_id`, `value`) VALUES ('crystal_ball_first_paidplay_fixed_reward', 'resource:gold:5');

INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('asset_axe_sale', 'Asset Axe Sale', 'Description of asset axe sale', 'announcer_asset_axe_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('base_challenge_popup', 'Base Challenge Popup', 'Description of base challenge popup', 'announcer_base_challenge_popup');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('base_resource_sale', 'Base Resource Sale', 'Description of base resource sale', 'announcer_base_resource_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('base_sale', 'Base Sale', 'Description of base sale', 'announcer_base_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('bundle_sale', 'Bundle Sale', 'Description of bundle sale', 'announcer_bundle_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('collectable_sale_popup', 'Collectable Sale Popup', 'Description of collectable sale popup', 'announcer_collectable_sale_popup');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('dice_game_popup', 'Dice Game Popup', 'Description of dice game popup', 'announcer_dice_game_popup');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('helper_axe_sale', 'Helper Axe Sale', 'Description of helper axe sale', 'announcer_helper_axe_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('history_tab', 'History Tab', 'Description of history tab', 'announcer_history_tab');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('holiday', 'Holiday', 'Description of holiday', 'announcer_holiday');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('last_chance_bundle_sale', 'Last Chance Bundle Sale', 'Description of last chance bundle sale', 'announcer_last_chance_bundle_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('le_helper_sale', 'Le Helper Sale', 'Description of le helper sale', 'announcer_le_helper_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('le_helper_sale_text', 'A helper for a limited time', 'Text of le helper sale', NULL);
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('leaderboard_tab', 'Leaderboard Tab', 'Description of leaderboard tab', 'announcer_leaderboard_tab');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('no_user_in_tier', 'No User In Tier', 'Description of no user in tier', 'announcer_no_user_in_tier');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('resource_sale', 'Resource Sale', 'Description of resource sale', 'announcer_resource_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('sale', 'Sale', 'Description of sale', 'announcer_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('tapjoy_sale', 'Tapjoy Sale', 'Description of tapjoy sale', 'announcer_tapjoy_sale');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('rate_app_internal', 'Rate App Internal', 'Description of rate app internal', 'announcer_rate_app_internal');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('trade_intro', 'Trade Intro', 'Description of trade intro', 'announcer_trade_intro');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('location_intro_popup', 'Location Intro Popup', 'Description of location intro popup', 'announcer_location_intro_popup');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('helper_outfit_intro_popup', 'Helper Outfit Intro Popup', 'Description of helper outfit intro popup', 'announcer_helper_outfit_intro_popup');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('mystery_box_intro', 'Mystery Box Intro', 'Description of mystery box intro', 'announcer_mystery_box_intro');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('mystery_box_intro_popup', 'MYSTERY BOX', 'Mystery boxes are here!|Buy a box and open it|Boxes last while the sale runs', '');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('prs_info', 'Team Challenge Player Rating System', 'Win challenges to climb the tiers.', '');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('ltq_harvest', 'Harvest Rush', 'A limited-time quest: finish it before the clock runs out!', 'pig.png');
INSERT INTO `popup_definitions` (`popup_definition_id`, `title`, `description`, `announcer_image`) VALUES ('progressive_sale', 'Progressive Sale', 'Gold piles on sale while the clock runs!', 'announcer_progressive_sale');

INSERT INTO `quest_images` (`quest_image_id`, `quest_image_category`, `imageZipMd5`, `dummy_version`) VALUES ('fue', 'quest_fue', 'md5-fue', 1);
INSERT INTO `quest_images` (`quest_image_id`, `quest_image_category`, `imageZipMd5`, `dummy_version`) VALUES ('challenge', 'quest_challenge', 'md5-ch', 1);

INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1, 'exclusive_gold', 'Pile of gold', 0.99, 0, 0, 'com.example.gold.small', 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (2, 'exclusive_gold', 'Chest of gold', 4.99, 0, 0, 'com.example.gold.large', 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (3, 'exclusive_silver', 'Bag of coins', 0.99, 0, 0, 'com.example.silver.small', 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (13, 'exclusive_energy', 'Pot of energy', 0.99, 0, 0, 'com.example.energy.small', 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (14, 'exclusive_cheer', 'Box of cheer', 0.99, 0, 0, 'com.example.cheer.small', 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`, `discount_cost`) VALUES (4, 'starter_pack', 'Starter bundle', 1.99, 0, 0, 'com.example.bundle.starter', 1, 1, 0, 0.99);
-- Mini game tickets, bought with gold (cost_gold); the first plan item is the ticket count.
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (5, 'crystalball_ticket', '1 fortune ticket', 0, 5, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (6, 'crystalball_ticket', '3 fortune tickets', 0, 12, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (7, 'crystalball_ticket', '6 fortune tickets', 0, 20, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (8, 'three_door_key', '1 locker key', 0, 5, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (9, 'spin_the_wheel_ticket', '3 spins', 0, 10, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (10, 'scratchoffticket', '3 scratch tickets', 0, 6, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (11, 'inventorycollectable', '5 inventory slots', 0, 10, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (12, 'inviteslot_refill', '5 invite slots', 0, 5, 0, NULL, 1, 1, 0);
-- Punch: three plays and three punch refills, bought with gold; the first plan item is the count.
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1301, 'punch_play_ticket', '1 punch play', 0, 4, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1302, 'punch_play_ticket', '3 punch plays', 0, 10, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1303, 'punch_play_ticket', '5 punch plays', 0, 15, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1304, 'punch_ticket', '1 punch', 0, 2, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1305, 'punch_ticket', '2 punches', 0, 4, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1306, 'punch_ticket', '3 punches', 0, 5, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1801, 'raffle_ticket', '1 raffle ticket', 0, 2, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1802, 'raffle_ticket', '5 raffle tickets', 0, 8, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1803, 'mystery_box_wood', 'Wooden mystery box', 0.99, 0, 0, 'com.example.mysterybox.wood', 1, 3, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1804, 'jackpot', '1 jackpot ticket', 0, 2, 0, NULL, 1, 1, 0);
INSERT INTO `plans` (`plan_id`, `name`, `description`, `cost`, `cost_gold`, `cost_silver`, `product_identification_number`, `version`, `min_level`, `is_for_payer`) VALUES (1901, 'blast_charge', '1 blast charge', 0.99, 0, 0, 'com.example.blast.one', 1, 1, 0);

INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`, `sale_percentage`) VALUES (1, 1, 'resource', 'gold', 20, 1, 25);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`, `sale_percentage`) VALUES (2, 2, 'resource', 'gold', 120, 1, 50);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (3, 3, 'resource', 'silver', 1000, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (15, 13, 'resource', 'energy', 20, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (16, 14, 'resource', 'cheer', 50, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (4, 4, 'resource', 'gold', 30, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (5, 4, 'asset', 'fountain', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (6, 4, 'collectableid', 'brick_collectable', 5, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (7, 5, 'collectableid', 'crystalball_ticket', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (8, 6, 'collectableid', 'crystalball_ticket', 3, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (9, 7, 'collectableid', 'crystalball_ticket', 6, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (10, 8, 'collectableid', 'three_door_key', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (11, 9, 'collectableid', 'spin_the_wheel_ticket', 3, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (12, 10, 'collectableid', 'scratchoffticket', 3, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (13, 11, 'collectableid', 'inventorycollectable', 5, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (14, 12, 'collectableid', 'inviteslotcollectable', 5, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1301, 1301, 'collectableid', 'punchplayticketcollectable', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1302, 1302, 'collectableid', 'punchplayticketcollectable', 3, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1303, 1303, 'collectableid', 'punchplayticketcollectable', 5, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1304, 1304, 'collectableid', 'punchticketcollectable', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1305, 1305, 'collectableid', 'punchticketcollectable', 2, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1306, 1306, 'collectableid', 'punchticketcollectable', 3, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1801, 1801, 'collectableid', 'raffleticketcollectable', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1802, 1802, 'collectableid', 'raffleticketcollectable', 5, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1804, 1804, 'collectableid', 'jackpot_ticket', 1, 1);
INSERT INTO `plan_items` (`plan_item_id`, `plan_id`, `item_type`, `item_id`, `quantity`, `version`) VALUES (1901, 1901, 'collectableid', 'blast_charge', 1, 1);

INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`) VALUES (1, 'bundle_sale', '1400000000', '4102444800', 1, 2, 0, 0, 'starter_pack');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`) VALUES (2, 'mystery_box', '1400000000', '4102444800', 3, 1, 0, 0, 'marker.txt');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (3, 'crystal_ball', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (4, 'three_door', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (5, 'spin_wheel', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (6, 'memory_mini_game', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`, `extra_info_2`) VALUES (7, 'raffle_mini_game', '1400000000', '4102444800', 1, 1, 0, 0, 'duration:1440', 'raffle_id:1');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (8, 'punch_mini_game', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (9, 'flick_n_win_mini_game', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`) VALUES (10, 'bonus_center', '1400000000', '4102444800', 1, 1, 0, 0, 'INVISIBLE_BONUS_1');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`, `extra_info_2`) VALUES (11, 'sale_balloon', '1400000000', '4102444800', 1, 1, 0, 0, 'duration:2', 'balloon_bird:true');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (12, 'dice_game', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (13, 'lost_cargo', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info_2`) VALUES (14, 'asset_axe_sale', '1400000000', '4102444800', 1, 1, 0, 0, 'Axe Sale');
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (15, 'helper_axe_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (16, 'golden_seed', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (17, 'silver_seed', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (18, 'premium_asset_helper_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (19, 'bogo_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (20, 'holiday', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (21, 'resource_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (22, 'tapjoy_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (23, 'scratchoff_ticket_sale', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`) VALUES (1801, 'minigame_slots', '1400000000', '4102444800', 1, 1, 0, 0);
INSERT INTO `features_and_sales` (`features_and_sale_id`, `feature_name`, `start_time`, `end_time`, `min_level`, `priority`, `delta_duration`, `level_trigger_offset_duration`, `extra_info`) VALUES (24, 'progressive_sale', '1400000000', '4102444800', 1, 1, 0, 0, 'com.example.gold.small,com.example.gold.large');

INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1, 'saleballoon', 'resource', 'silver', 100, 50, 1, 'silver_reward.png');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (2, 'saleballoon', 'resource', 'gold', 2, 10, 1, 'gold_reward.png');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (3, 'flicknwin', 'resource', 'silver', 50, 60, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (4, 'raid', 'collectable', 'brick_collectable', 2, 40, 1, 'kraken_small');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (5, 'INVISIBLE_BONUS_1:bonus_1_t1', 'resource', 'silver', 20, 100, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (31, 'INVISIBLE_BONUS_1:bonus_1_t2', 'resource', 'gold', 1, 100, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (6, 'crystal_ball', 'resource', 'silver', 200, 50, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (7, 'crystal_ball', 'resource', 'gold', 5, 20, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (8, 'crystal_ball', 'resource', 'axe', 3, 20, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (9, 'crystal_ball', 'collectable', 'energy_collectable', 5, 10, 1, 'energy');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (10, 'three_door', 'resource', 'axe', 10, 20, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (11, 'three_door', 'resource', 'silver', 100, 40, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (12, 'three_door', 'resource', 'gold', 2, 40, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (13, 'spin_the_wheel', 'resource', 'axe', 50, 5, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (14, 'spin_the_wheel', 'resource', 'silver', 100, 30, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (15, 'spin_the_wheel', 'resource', 'gold', 3, 15, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (16, 'spin_the_wheel', 'resource', 'axe', 5, 20, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (17, 'spin_the_wheel', 'resource', 'silver', 300, 20, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (18, 'spin_the_wheel', 'collectable', 'energy_collectable', 5, 10, 1, 'energy');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (19, 'daily_bonus', 'resource', 'silver', 50, 60, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (20, 'daily_bonus', 'resource', 'gold', 1, 10, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (21, 'daily_bonus', 'collectable', 'energy_collectable', 3, 30, 1, 'energy');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (22, 'scratchoffticket', 'resource', 'silver', 100, 50, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (23, 'scratchoffticket', 'resource', 'gold', 2, 20, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (24, 'scratchoffticket', 'resource', 'axe', 5, 30, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (25, 'memory_mini_game_round_1', 'resource', 'silver', 100, 70, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (26, 'memory_mini_game_round_1', 'resource', 'axe', 2, 30, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (27, 'memory_mini_game_round_2', 'resource', 'silver', 250, 60, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (28, 'memory_mini_game_round_2', 'resource', 'gold', 2, 40, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (29, 'memory_mini_game_round_3', 'resource', 'silver', 500, 50, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (30, 'memory_mini_game_round_3', 'resource', 'gold', 5, 50, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1903, 'raid_feature', 'resource', 'silver', 10, 60, 1, 'fish_small');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1904, 'raid_feature', 'challenge_points', 'challenge_points', 5, 30, 1, 'fish_big');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1905, 'raid_feature', 'resource', 'silver', 0, 10, 1, 'kraken_small');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1901, 'trailsweeper', 'resource', 'silver', 20, 100, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1902, 'trailsweeper', 'collectable', 'brick_collectable', 1, 100, 1, 'brick_collectable');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1301, 'punch_out_mini_game', 'resource', 'silver', 50, 60, 1, 'silver');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1302, 'punch_out_mini_game', 'resource', 'gold', 2, 10, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1303, 'punch_out_mini_game', 'resource', 'axe', 3, 30, 1, 'axe');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1803, 'mystery_box_wood', 'resource', 'gold', 10, 50, 1, 'gold');
INSERT INTO `feature_rewards` (`feature_reward_id`, `feature_type`, `reward_type`, `reward`, `quantity`, `probability`, `minLevel`, `imagename`) VALUES (1804, 'mystery_box_wood', 'resource', 'silver', 500, 50, 1, 'silver');

INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (1, 'raffle', 'ticket_cost', '5', 1);
INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (2, 'raffle', 'reward', 'gold:10', 1);
INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (3, 'mysterybox', 'box', 'silver:100', 1);
-- A raffle (raffle_id of extra_info_2) turns through its sub types raffle_mini_game_<n>, one a duration: asset id:ticket weight.
INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (1801, 'raffle_mini_game', 'raffle_mini_game_1', 'fountain:25,flower_bed:50', 1);
INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (1802, 'raffle_mini_game', 'raffle_mini_game_2', 'golden_tree:20,fountain:25', 1);
INSERT INTO `feature_meta_datas` (`feature_meta_data_id`, `feature_type`, `feature_sub_type`, `value`, `feature_identifier`) VALUES (1803, 'mystery_box', 'mystery_box_wood', 'Wooden Box|Silver or gold inside|One box a purchase|box_wood.png|wooden box|Opening your wooden box', 1);

INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('fue_q1', 'Welcome', 'Build your first farm.', 'Well done!', 'quest_farm', 'announcer_mayor', 'announcer_mayor', 'normal', NULL, 0, 1, 1, 3, NULL);
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('fue_q2', 'Harvest time', 'Harvest the farm.', 'The town grows.', 'quest_harvest', 'announcer_mayor', 'announcer_mayor', 'normal', 'fue_q1', 1, 1, 0, 2, NULL);
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('fue_q3', 'Decorate', 'Place a flower bed and open the shop.', 'Lovely.', 'quest_deco', 'announcer_mayor', 'announcer_mayor', 'normal', 'fue_q2', 1, 1, 0, 1, NULL);
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('challenge_harvest', 'Harvest Challenge', 'Harvest as a team.', '', 'quest_challenge', 'announcer_mayor', 'announcer_mayor', 'challenge', NULL, 0, 1, 0, 5, 'actualStartTime:1400000000,userStartTime:1400000000,userEndTime:4102444800');
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('challenge_raid', 'Raid Challenge', 'Fish and feed the kraken as a team.', '', 'quest_challenge', 'announcer_mayor', 'announcer_mayor', 'challenge', 'challenge_harvest', 1, 1, 0, 5, 'actualStartTime:1400000000,userStartTime:1400000000,userEndTime:4102444800');
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('challenge_pie_baker', 'Pie Baker Challenge', 'Bake pies as a team.', '', 'quest_challenge', 'announcer_mayor', 'announcer_mayor', 'challenge', 'challenge_raid', 1, 1, 0, 5, 'actualStartTime:1400000000,userStartTime:1400000000,userEndTime:4102444800');
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `special_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`, `delta_end_time`, `special_gold_cost`) VALUES ('ltq_harvest', 'Harvest Rush', 'The market needs crops fast: harvest three times before the time runs out.', 'Just in time!', 'Harvest Rush//The rush is over, but the market waits a little longer for your crops.', 'quest_harvest', 'announcer_mayor', 'announcer_mayor', 'normal', 'fue_q1', 1, 1, 0, 1, 'actualStartTime:1400000000,userStartTime:1400000000,userEndTime:4102444800', 86400, 'expired#3');
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('team_challenge_intro', 'Good neighbors', 'Meet your neighbors to unlock team challenges.', 'Team challenges are open!', 'quest_challenge', 'announcer_mayor', 'announcer_mayor', 'normal', 'fue_q3', 1, 1, 0, 4, NULL);
INSERT INTO `quests` (`quest_id`, `name`, `description`, `finished_description`, `quest_icon`, `quest_announcer`, `quest_outro_announcer`, `quest_type`, `depends_on_quest`, `num_depends_on`, `visible`, `next_quest_forced`, `priority`, `special_times`) VALUES ('INVISIBLE_BONUS_1', 'Bonus Center', NULL, NULL, NULL, NULL, NULL, 'normal', NULL, 0, 0, 0, 0, NULL);

INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('fue_q1_t0', 'fue_q1', 'guided', 1, 1, 0, 'Open the shop', 'The shop sells all', 'shop', 'other', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('fue_q1_t1', 'fue_q1', 'asset_activity', 1, 1, 2, 'Build a farm', 'Farms grow crops', 'farm', 'asset', 1, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('fue_q2_t1', 'fue_q2', 'asset_activity', 2, 2, 2, 'Harvest the farm twice', 'Tap a ripe farm', 'farm', 'asset', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('fue_q3_t1', 'fue_q3', 'asset_activity', 3, 1, 1, 'Place a flower bed', 'Decorations cheer', 'flower_bed', 'asset', 1, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('fue_q3_t2', 'fue_q3', 'widget_activity', 1, 1, 0, 'Open the shop', 'The shop sells all', 'shop', 'other', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('challenge_harvest_t1', 'challenge_harvest', 'game_event', 1, 200, 0, 'Harvest 200 times', 'Team harvests count', 'farm', 'other', 0, 'harvest', 'farm');
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('challenge_raid_t1', 'challenge_raid', 'game_event', 4, 200, 0, 'Catch 200 points of fish', 'Team catches count', 'quest_challenge', 'other', 0, 'raid_fishing', NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('challenge_pie_baker_t1', 'challenge_pie_baker', 'asset_activity', 5, 1000, 0, 'Bake 1000 pies', 'Team pies count', 'quest_challenge', 'other', 0, 'pie_baker', NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('ltq_harvest_t1', 'ltq_harvest', 'asset_activity', 2, 3, 2, 'Harvest the farm 3 times', 'Tap a ripe farm', 'farm', 'asset', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('team_challenge_intro_t1', 'team_challenge_intro', 'widget_activity', 2, 1, 0, 'Open the social screen', 'Neighbors and teams meet there', 'social', 'other', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('bonus_1_t1', 'INVISIBLE_BONUS_1', 'asset_activity', 1, 1, 0, 'Build a farm', 'Buy a farm in the shop and place it', 'farm', 'asset', 0, NULL, NULL);
INSERT INTO `quest_tasks` (`quest_task_id`, `quest_id`, `activity_task_type`, `task_activity`, `required_quantity`, `skip_cost`, `front_description`, `back_description`, `icon_image`, `quest_icon_type`, `link_to_market`, `challenge_type`, `sub_type`) VALUES ('bonus_1_t2', 'INVISIBLE_BONUS_1', 'asset_activity', 2, 1, 0, 'Harvest a farm', 'Tap a ripe farm to collect its crop', 'farm', 'asset', 0, NULL, NULL);

INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (1, 'fue_q1', 'silver', 100);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (2, 'fue_q1', 'xp', 10);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (3, 'fue_q2', 'silver', 150);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (4, 'fue_q3', 'gold', 2);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (5, 'challenge_harvest', 'gold', 10);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (6, 'ltq_harvest', 'gold', 3);
INSERT INTO `quest_rewards` (`quest_reward_id`, `quest_id`, `resource_id`, `quantity`) VALUES (7, 'team_challenge_intro', 'silver', 100);

INSERT INTO `activity_tasks` (`activity_task_id`, `target`, `action`) VALUES (1, 'farm', 'build');
INSERT INTO `activity_tasks` (`activity_task_id`, `target`, `action`) VALUES (2, 'farm', 'harvest');
INSERT INTO `activity_tasks` (`activity_task_id`, `target`, `action`) VALUES (3, 'flower_bed', 'build');
INSERT INTO `activity_tasks` (`activity_task_id`, `target`, `action`) VALUES (4, 'cottage', 'upgrade');
INSERT INTO `activity_tasks` (`activity_task_id`, `target`, `action`) VALUES (5, 'sw_pie_bakery', 'harvest');

INSERT INTO `widget_activity_tasks` (`widget_activity_task_id`, `widget_activity`, `widget_index`) VALUES (1, 'CLICK', 'go_to_shop_button');
INSERT INTO `widget_activity_tasks` (`widget_activity_task_id`, `widget_activity`, `widget_index`) VALUES (2, 'CLICK', 'social_widget');

INSERT INTO `guided_tasks` (`guided_task_id`, `guided_type`, `target`, `action`, `narrator`, `narration_text`, `forced`, `neighbor_location`) VALUES (1, 'widget_activity', 'go_to_shop_button', 'click', 'announcer_mayor', 'Open the shop', 1, 0);

INSERT INTO `game_event_tasks` (`game_event_task_id`, `event`) VALUES (1, 'harvest');
INSERT INTO `game_event_tasks` (`game_event_task_id`, `event`) VALUES (2, 'team_challenge_gue');
INSERT INTO `game_event_tasks` (`game_event_task_id`, `event`) VALUES (3, 'mgslots');
INSERT INTO `game_event_tasks` (`game_event_task_id`, `event`) VALUES (4, 'raid_fishing');

INSERT INTO `mini_game_activity_tasks` (`mini_game_activity_task_id`, `mini_game_id`, `mini_game_activity`) VALUES (1, 'minigame', 'PLAY');

INSERT INTO `asset_inspect_tasks` (`asset_inspect_task_id`, `asset_id`, `narrator`, `narration_title`, `narration_text`, `has_image`) VALUES (1, 'lost_crate', 'announcer_mayor', 'A lost crate', 'Someone left this crate here.', 0);

INSERT INTO `challenges` (`challenge_id`, `season`, `is_team_challenge`, `player_multiplier`, `invite_received_title`, `invite_received_message`, `invite_accept_title`, `invite_accept_message`, `initial_collectable`, `initial_collectable_count`) VALUES ('challenge_harvest', 'season_1', 1, '100:60:40', 'Team invite', '# asks you to join', 'Joined', '# joined your team', 'brick_collectable', 3);
INSERT INTO `challenges` (`challenge_id`, `season`, `is_team_challenge`, `player_multiplier`, `invite_received_title`, `invite_received_message`, `invite_accept_title`, `invite_accept_message`, `initial_collectable`, `initial_collectable_count`) VALUES ('challenge_raid', 'season_1', 1, '100:60:40', 'Team invite', '# asks you to join', 'Joined', '# joined your team', 'brick_collectable', 3);
INSERT INTO `challenges` (`challenge_id`, `season`, `is_team_challenge`, `player_multiplier`, `invite_received_title`, `invite_received_message`, `invite_accept_title`, `invite_accept_message`, `initial_collectable`, `initial_collectable_count`) VALUES ('challenge_pie_baker', 'season_1', 1, '100:60:40', 'Team invite', '# asks you to join', 'Joined', '# joined your team', 'brick_collectable', 3);

INSERT INTO `challenge_rewards` (`challenge_reward_id`, `challengeid`, `start_rank`, `end_rank`, `reward`, `amount`, `duration`, `user_rating`) VALUES (1, 'challenge_harvest', 1, 1, 'gold', 50, 48, 300);
INSERT INTO `challenge_rewards` (`challenge_reward_id`, `challengeid`, `start_rank`, `end_rank`, `reward`, `amount`, `duration`, `user_rating`) VALUES (2, 'challenge_harvest', 2, 10, 'silver', 2000, 48, 150);
INSERT INTO `challenge_rewards` (`challenge_reward_id`, `challengeid`, `start_rank`, `end_rank`, `reward`, `amount`, `duration`, `user_rating`) VALUES (3, 'challenge_harvest', 11, 100, 'xp_boost', 10, 24, 50);

INSERT INTO `seasons` (`season_id`, `season_name`, `start_time`, `end_time`) VALUES ('season_1', 'Spring Season', '1400000000', '4102444800');

INSERT INTO `user_rating_tiers` (`user_rating_tier_id`, `season`, `start_rank`, `end_rank`, `tier_name`) VALUES ('gold_tier', 'season_1', 1, 10, 'Gold');
INSERT INTO `user_rating_tiers` (`user_rating_tier_id`, `season`, `start_rank`, `end_rank`, `tier_name`) VALUES ('silver_tier', 'season_1', 11, 100, 'Silver');
INSERT INTO `user_rating_tiers` (`user_rating_tier_id`, `season`, `start_rank`, `end_rank`, `tier_name`) VALUES ('bronze_tier', 'season_1', 101, 100000, 'Bronze');

INSERT INTO `user_rating_tier_rewards` (`user_rating_tier_reward_id`, `tierid`, `reward_type`, `reward`, `amount`, `duration`) VALUES (1, 'gold_tier', 'resource', 'gold', 20, 0);
INSERT INTO `user_rating_tier_rewards` (`user_rating_tier_reward_id`, `tierid`, `reward_type`, `reward`, `amount`, `duration`) VALUES (2, 'silver_tier', 'resource', 'silver', 1000, 0);

INSERT INTO `challenge_grottos` (`challenge_id`, `start_grottoid`, `end_grottoid`) VALUES ('challenge_harvest', 1, 2);

INSERT INTO `slot_machines` (`slot_machine_id`, `resource_id`, `minimum_wager`, `maximum_wager`, `other_wager`, `percentage_wager1`, `percentage_wager2`) VALUES (1, 'silver', 100, 1000, 0, 10, 20);
INSERT INTO `slot_machines` (`slot_machine_id`, `resource_id`, `minimum_wager`, `maximum_wager`, `other_wager`, `percentage_wager1`, `percentage_wager2`) VALUES (2, 'gold', 1, 10, 0, 0, 0);

INSERT INTO `slot_payouts` (`slot_payout_id`, `slot_machine_id`, `reward`, `quantity`, `probablity`) VALUES (1, 1, 'silver', 150, 0.5);
INSERT INTO `slot_payouts` (`slot_payout_id`, `slot_machine_id`, `reward`, `quantity`, `probablity`) VALUES (2, 1, 'gold', 1, 0.1);
INSERT INTO `slot_payouts` (`slot_payout_id`, `slot_machine_id`, `reward`, `quantity`, `probablity`) VALUES (3, 1, 'energy', 5, 0.4);
INSERT INTO `slot_payouts` (`slot_payout_id`, `slot_machine_id`, `reward`, `quantity`, `probablity`) VALUES (4, 2, 'gold', 2, 0.6);
INSERT INTO `slot_payouts` (`slot_payout_id`, `slot_machine_id`, `reward`, `quantity`, `probablity`) VALUES (5, 2, 'axe', 3, 0.4);

INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (1, 'farm_harvest', 'harvest', 12, 1, 'asset', 'farm', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (2, 'panda_idle', 'activity_idle', 10, 1, 'helper', 'panda', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (3, 'panda_walk', 'walk', 12, 1, 'helper', 'panda', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (4, 'villager_walk', 'walk', 12, 1, 'citizen', 'villager', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (5, 'chicken_walk', 'walk', 10, 1, 'critter', 'chicken', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (1801, 'balloon_bird_walk_downleft', 'walk_downleft', 12, 1, 'citizen', 'balloon_bird', 0);
INSERT INTO `sprite_animations` (`sprite_animation_id`, `name`, `activity`, `fps`, `continuous`, `type`, `target`, `level_dependent`) VALUES (6, 'panda_2_idle', 'activity_idle', 10, 1, 'helper', 'panda_2', 0);

INSERT INTO `intl_translations` (`intl_translation_id`, `identifier`, `locale_en`, `en_prefix`) VALUES (1, 'Welcome', 'Welcome', 'welcome');
INSERT INTO `intl_translations` (`intl_translation_id`, `identifier`, `locale_en`, `en_prefix`) VALUES (2, 'Farm', 'Farm', 'farm');

INSERT INTO `social_gifts` (`social_gift_id`, `name`, `quantity`, `type`, `visibility`, `on_demand_quantity`, `available`) VALUES (1, 'silver', 50, 'resource', 'all', 0, -1);
INSERT INTO `social_gifts` (`social_gift_id`, `name`, `quantity`, `type`, `visibility`, `on_demand_quantity`, `available`) VALUES (2, 'brick_collectable', 1, 'collectable', 'all', 1, -1);

INSERT INTO `achievements` (`achievement_id`, `productid`, `tasktype`, `target`, `action`, `incrementalSteps`, `totalQuantity`) VALUES (1, 'achievement_farmer', 'asset_activity', 'farm', 'harvest', 1, 10);

INSERT INTO `profile_pics` (`profile_pic_id`, `name`, `gender`) VALUES ('panda', 'Panda', 'f');
INSERT INTO `profile_pics` (`profile_pic_id`, `name`, `gender`) VALUES ('conrad', 'Conrad', 'm');

INSERT INTO `more_games` (`more_game_id`, `name`, `description`, `install_link`, `display_order`, `suffix_install_link`) VALUES (1, 'Another Game', 'A puzzle game', 'http://127.0.0.1/more', 1, '');

INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (1, 'collectable', 'brick_collectable', 'gold', 3);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (2, 'collectable', 'pie_ben', 'gold', 10);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (3, 'collectable', 'pie_tad', 'gold', 20);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (4, 'collectable', 'pie_abernathy', 'gold', 40);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (5, 'collectable', 'pie_oven', 'silver', 500);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (6, 'collectable', 'pie_rolling_pin', 'silver', 1200);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (7, 'collectable', 'reveal_one_collectable', 'gold', 2);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (8, 'collectable', 'reveal_two_collectable', 'gold', 4);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (9, 'collectable', 'reveal_three_collectable', 'gold', 5);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (10, 'collectable', 'clear_row_collectable', 'gold', 6);
INSERT INTO `item_costs` (`item_cost_id`, `item_type`, `itemid`, `base_cost_type`, `base_cost_quantity`) VALUES (11, 'collectable', 'two_moves_collectable', 'gold', 3);

INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (1, 'raid', 'raid', 'collectable', 'brick_collectable', 0, 1, 50);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (2, 'raid', 'raid', 'resource', 'gold', 0, 1, 100);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (3, 'collectable', 'pie_ben', 'pie', 'pie_per_second', 0, 2, 1);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (4, 'collectable', 'pie_tad', 'pie', 'pie_per_second', 0, 3, 1);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (5, 'collectable', 'pie_abernathy', 'pie', 'pie_per_second', 0, 4, 1);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (6, 'collectable', 'pie_oven', 'pie', 'pie_per_second', 1, 1, 1);
INSERT INTO `item_rewards` (`item_reward_id`, `item_type`, `itemid`, `item_reward_type`, `item_reward_name`, `reward_addition_factor`, `reward_multiplication_factor`, `item_quantity`) VALUES (7, 'collectable', 'pie_rolling_pin', 'pie', 'pie_per_second', 2, 1, 1);

-- Pie baker upgrades unlock in a chain: the oven needs a bakery on the map, each baker the one before.
INSERT INTO `item_dependencies` (`item_dependency_id`, `item_type`, `itemid`, `dependency_item`, `dependency_item_type`, `dependency_item_level`) VALUES (1, 'collectable', 'pie_oven', 'bakery', 'asset', 1);
INSERT INTO `item_dependencies` (`item_dependency_id`, `item_type`, `itemid`, `dependency_item`, `dependency_item_type`, `dependency_item_level`) VALUES (2, 'collectable', 'pie_rolling_pin', 'pie_oven', 'collectable', 2);
INSERT INTO `item_dependencies` (`item_dependency_id`, `item_type`, `itemid`, `dependency_item`, `dependency_item_type`, `dependency_item_level`) VALUES (3, 'collectable', 'pie_ben', 'pie_oven', 'collectable', 1);
INSERT INTO `item_dependencies` (`item_dependency_id`, `item_type`, `itemid`, `dependency_item`, `dependency_item_type`, `dependency_item_level`) VALUES (4, 'collectable', 'pie_tad', 'pie_ben', 'collectable', 1);
INSERT INTO `item_dependencies` (`item_dependency_id`, `item_type`, `itemid`, `dependency_item`, `dependency_item_type`, `dependency_item_level`) VALUES (5, 'collectable', 'pie_abernathy', 'pie_tad', 'collectable', 1);

-- The workshop crafts: an item id ending in 'collectable' is a collectable, any other a resource.
INSERT INTO `craftitems` (`craftitem_id`, `item`, `req_item1`, `req_item1_quantity`, `req_item2`, `req_item2_quantity`, `req_item3`, `req_item3_quantity`, `quantity`, `craft_duration`) VALUES ('workshop_energy', 'energy_collectable', 'brick_collectable', 2, NULL, 0, NULL, 0, 5, 60);
INSERT INTO `craftitems` (`craftitem_id`, `item`, `req_item1`, `req_item1_quantity`, `req_item2`, `req_item2_quantity`, `req_item3`, `req_item3_quantity`, `quantity`, `craft_duration`) VALUES ('workshop_two_moves', 'two_moves_collectable', 'brick_collectable', 1, 'silver', 50, NULL, 0, 1, 120);
INSERT INTO `asset_craftitems` (`asset_craftitem_id`, `asset_id`, `craftitem_id`, `asset_level`) VALUES (1, 'workshop', 'workshop_energy', 1);
INSERT INTO `asset_craftitems` (`asset_craftitem_id`, `asset_id`, `craftitem_id`, `asset_level`) VALUES (2, 'workshop', 'workshop_two_moves', 1);

INSERT INTO `krakens` (`kraken_id`, `age`, `appetite`, `max_users`, `reward_all`, `reward_top`) VALUES ('kraken_small', 60, 100, 5, 'silver:100', 'gold:5');

-- Pattern ids, positions (x*100+y) and bonus factors are joined by '|'; a grotto's attempts cover its levels' pearls.
-- The harvest challenge's 200 outlasts the first grotto's points (at most 130), so its second grotto is played in it.
INSERT INTO `grottos` (`grotto_id`, `attempts`, `size`, `completion_bonus`, `unlock_cost`, `name`, `resource_id`) VALUES (1, 10, 4, 100, 0, 'Shallow Grotto', 'silver');
INSERT INTO `grottos` (`grotto_id`, `attempts`, `size`, `completion_bonus`, `unlock_cost`, `name`, `resource_id`) VALUES (2, 6, 5, 200, 10, 'Deep Grotto', 'gold');

INSERT INTO `grotto_levels` (`grotto_level_id`, `grotto_id`, `patterns`, `level`, `completion_bonus`) VALUES (1, 1, '1|2', 1, 50);
INSERT INTO `grotto_levels` (`grotto_level_id`, `grotto_id`, `patterns`, `level`, `completion_bonus`) VALUES (2, 1, '2', 2, 80);
INSERT INTO `grotto_levels` (`grotto_level_id`, `grotto_id`, `patterns`, `level`, `completion_bonus`) VALUES (3, 2, '1', 1, 100);

INSERT INTO `patterns` (`pattern_id`, `name`, `max_points`, `min_points`, `positions`, `bonus_factors`) VALUES (1, 'line', 30, 10, '0|1|2', '1|2');
INSERT INTO `patterns` (`pattern_id`, `name`, `max_points`, `min_points`, `positions`, `bonus_factors`) VALUES (2, 'square', 50, 20, '0|1|100|101', '1|3');

INSERT INTO `streak_rewards` (`id`, `challenge_grottoid`, `streak`, `rewards`) VALUES (1, 'challenge_harvest', 3, 'silver:100');
INSERT INTO `streak_rewards` (`id`, `challenge_grottoid`, `streak`, `rewards`) VALUES (2, 'challenge_harvest', 5, 'gold:2');

INSERT INTO `trail_sweeper_map_groups` (`trail_sweeper_map_group_id`, `group_name`, `display_order`) VALUES ('forest', 'Forest', 1);

INSERT INTO `trail_sweeper_maps` (`trail_sweeper_map_id`, `name`, `title`, `bg_image`, `prerequisit_map`, `display_order`, `gs_min_level`, `group`, `start_node`, `start_time`, `end_time`) VALUES ('map1', 'map1', 'Forest Trail', 'bg_forest', NULL, 1, 1, 'forest', 'n1', 0, 0);
INSERT INTO `trail_sweeper_maps` (`trail_sweeper_map_id`, `name`, `title`, `bg_image`, `prerequisit_map`, `display_order`, `gs_min_level`, `group`, `start_node`, `start_time`, `end_time`) VALUES ('map2', 'map2', 'Deep Forest', 'bg_forest', 'map1', 2, 2, 'forest', 'm2n1', 0, 0);

INSERT INTO `trail_sweeper_nodes` (`trail_sweeper_node_id`, `position_x`, `position_y`, `cost`, `map`, `child_nodes`, `obstacle_info`, `obstacle_type`) VALUES ('n1', 200, 200, 'axe:1', 'map1', 'n2', 'stump:1', 1);
INSERT INTO `trail_sweeper_nodes` (`trail_sweeper_node_id`, `position_x`, `position_y`, `cost`, `map`, `child_nodes`, `obstacle_info`, `obstacle_type`) VALUES ('n2', 520, 220, 'axe:2', 'map1', '', 'rock:1', 1);
INSERT INTO `trail_sweeper_nodes` (`trail_sweeper_node_id`, `position_x`, `position_y`, `cost`, `map`, `child_nodes`, `obstacle_info`, `obstacle_type`) VALUES ('m2n1', 200, 200, 'axe:1', 'map2', 'm2n2', 'stump:1', 1);
INSERT INTO `trail_sweeper_nodes` (`trail_sweeper_node_id`, `position_x`, `position_y`, `cost`, `map`, `child_nodes`, `obstacle_info`, `obstacle_type`) VALUES ('m2n2', 520, 220, 'axe:2', 'map2', '', 'rock:1', 1);

INSERT INTO `trail_sweeper_obstacles` (`trail_sweeper_obstacle_id`, `name`, `collectable_info`, `biome_image`, `level`) VALUES ('stump', 'Stump', 'brick_collectable:1', 'biome_forest', 1);
INSERT INTO `trail_sweeper_obstacles` (`trail_sweeper_obstacle_id`, `name`, `collectable_info`, `biome_image`, `level`) VALUES ('rock', 'Rock', 'brick_collectable:2', 'biome_forest', 1);

INSERT INTO `category_activity_notifications` (`category_activity_notification_id`, `asset_category_id`, `activity_id`, `notification_string`) VALUES (1, 'generators', 'harvest', 'Your crops are ready!');

INSERT INTO `asset_activity_notifications` (`asset_activity_notification_id`, `asset_id`, `activity_id`, `notification_string`) VALUES (1, 'farm', 'harvest', 'The farm is ready to harvest!');

INSERT INTO `asset_state_notifications` (`asset_state_notification_id`, `asset_state_id`, `notification_string`) VALUES (1, 'cottage_harvest', 'Rent is due at the cottage.');

INSERT INTO `category_state_notifications` (`category_state_notification_id`, `asset_category_id`, `state_name`, `notification_string`) VALUES (1, 'houses', 'harvest', 'Your houses have rent.');

INSERT INTO `game_reminder_notifications` (`game_reminder_notification_id`, `notification_string`, `notification_delay`) VALUES ('1', 'Your town misses you!', 1440);
INSERT INTO `game_reminder_notifications` (`game_reminder_notification_id`, `notification_string`, `notification_delay`) VALUES ('2', 'The crops are waiting.', 2880);
INSERT INTO `game_reminder_notifications` (`game_reminder_notification_id`, `notification_string`, `notification_delay`) VALUES ('3', 'Come back for a daily bonus.', 4320);

INSERT INTO `segment_plans` (`id`, `category`, `parent_plan`, `child_plan`) VALUES (1, 'payer', 'exclusive_gold', 'starter_pack');

INSERT INTO `segmentation_actions` (`segmentation_action_id`, `segmentation_criteria_id`, `column`, `row`, `value`, `multiplication_factor`, `stable_name`, `is_active`) VALUES (1, 'payer', 'quantity', '1', NULL, 2.0, 'feature_rewards', 1);
